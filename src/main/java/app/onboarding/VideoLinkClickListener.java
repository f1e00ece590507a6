/*
 * Opens one of three fixed video links from DisplayInfo when a view is clicked: kind 0 and kind 1
 * each have their own link, and any other kind uses a third. Each link goes out as an ACTION_VIEW
 * intent started from the DisplayInfo context.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.DisplayInfo;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final DisplayInfo info;

    @Override
    public final void onClick(View view) {
        Context context = this.info;
        switch (this.kind) {
            case 0: {
                int DEFAULT_MODE = DisplayInfo.DEFAULT_MODE;
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=xCoNh78UC4E")));
                return;
            }
            case 1: {
                int DEFAULT_MODE = DisplayInfo.DEFAULT_MODE;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/nPU5bjzLZX0?t=5")));
                return;
            }
            default: {
                int DEFAULT_MODE = DisplayInfo.DEFAULT_MODE;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=AAP3fOW8b8g")));
                return;
            }
        }
    }

    public VideoLinkClickListener(DisplayInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }
}
