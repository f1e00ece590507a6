/*
 * Pro version screen that only inflates its layout on creation and adds no behaviour beyond
 * AppCompatActivity.
 */
package valrovel.com.mindset_achieveyourgoals.proversion;

import android.os.Bundle;

import valrovel.com.mindset_achieveyourgoals.R;

import androidx.appcompat.app.AppCompatActivity;

public final class GoProActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_pro);
    }
}
