/*
 * Callback that receives the Lesson whose row button was clicked.
 */
package app.adapters;

import valrovel.com.mindset_achieveyourgoals.models.Lesson;

public interface LessonClickListener {
    void onLessonSelected(Lesson lesson);
}
