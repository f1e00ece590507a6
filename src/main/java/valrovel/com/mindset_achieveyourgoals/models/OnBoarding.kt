/*
 * Holds onboarding answers as one mutable record: name, goal area, question answers, goal,
 * timeline, affirmations, vision board entries, practice time and three reminders.
 */
package valrovel.com.mindset_achieveyourgoals.models

/**
 * Every field defaults to null, so any answer not yet set reads as null.
 */
data class OnBoarding(

    var userName: String? = null,
    var goalArea: String? = null,
    var questionOneAnswer: String? = null,

    var questionTwoAnswer: ArrayList<OnBoardingItems>? = null,

    var questionThreeAnswer: ArrayList<OnBoardingItems>? = null,
    var goal: String? = null,
    var timeline: String? = null,
    var actualGoal: String? = null,

    var affirmationArrayList: ArrayList<OnBoardingItems>? = null,

    var visionBoardArrayList: ArrayList<OnBoardingVisionBoard>? = null,
    var practiceTime: String? = null,

    var reminderOne: String? = null,
    var reminderTwo: String? = null,
    var reminderThree: String? = null
)
