/*
 * Holds a blog entry's title, description, image and link; an unset link falls back to one fixed
 * article.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class Blog(
    var title: String = "",
    var desc: String = "",
    var image: String = "",
    var link: String = "https://app.example/hidden-secrets-taught-in-think-and-grow-rich-and-how-to-apply-it-in-daily-life/"
)
