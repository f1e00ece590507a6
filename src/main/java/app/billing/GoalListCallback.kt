/*
 * One instance serves the single LiveData its tag chooses. invoke may run on any thread, since
 * postValue hands the list to the main thread, where only the latest posted value is delivered.
 */
package app.billing

/**
 * Posts a list read from the database to the view model's LiveData chosen by tag: 0 cards, 1 goals,
 * 2 achievedGoals, 3 liveData (affirmations), 4 visionItems.
 */
class GoalListCallback(private val session: ManifestViewModel, private val tag: Int) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        when (tag) {
            0 -> session.cards.postValue(list)
            // The String casts are unchecked. A list of other types reaches observers anyway and
            // fails only when an element is read.
            1 -> session.goals.postValue(list as List<String>)
            2 -> session.achievedGoals.postValue(list as List<String>)
            3 -> session.liveData.postValue(list as List<String>)
            else -> session.visionItems.postValue(list)
        }
    }
}
