package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.fragment_onboarding (the goal, plan and practice-time form). */
public final class CallbackDispatcher implements ViewBinding {
    public final ScrollView root;
    public final Button saveButton;
    public final EditText goalsInput;
    public final EditText plansInput;
    public final TextView privacyPolicyText;
    public final TextView morningTimeText;
    public final TextView nightTimeText;

    public CallbackDispatcher(ScrollView root, Button saveButton, EditText goalsInput, EditText plansInput,
            TextView privacyPolicyText, TextView morningTimeText, TextView nightTimeText, int kind) {
        this.root = root;
        this.saveButton = saveButton;
        this.goalsInput = goalsInput;
        this.plansInput = plansInput;
        this.privacyPolicyText = privacyPolicyText;
        this.morningTimeText = morningTimeText;
        this.nightTimeText = nightTimeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
