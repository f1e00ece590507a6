/*
 * Fills in the accessibility node for the edit text inside a TextInputLayout, drawing on the
 * layout's current text, hint, placeholder, error, counter and leading section. The base delegate
 * fills the node first, and this code then overrides its text, hint, error, max length, label and
 * traversal order. Both node setup and event population finish by handing off to the icon delegate
 * reached through N_3.
 */
package app.ui.actions;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import accessibility.NodeInfo;
import app.scan.AccessibilityDelegateBase;

 public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {

    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfo info) {
        AccessibilityNodeInfo nodeInfo = info.info;
        // The base delegate runs first so that the setters below replace its values rather than
        // being overwritten by them.
        this.delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        CharSequence text = null;
        EditText editText = this.textInputLayout.getEditText();
        if (editText != null) {
            text = editText.getText();
        }
        CharSequence charSequence = this.textInputLayout.getHint();
        CharSequence error = this.textInputLayout.getError();
        CharSequence placeholderText = this.textInputLayout.getPlaceholderText();
        int counterMaxLength = this.textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = this.textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(charSequence);
        boolean showHint = this.textInputLayout.f1;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // True when either the error text or the counter overflow description is non-empty.
        boolean hasError = !(errorEmpty && TextUtils.isEmpty(counterOverflowDescription));
        String offerStartText = hasHint ? charSequence.toString() : "";
        LeadingSection w = this.textInputLayout.M;
        // A visibility of 0 is View.VISIBLE. The field is read after its visible text view, and
        // after the icon view otherwise.
        if (w.textView.getVisibility() == 0) {
            nodeInfo.setLabelFor(w.textView);
            nodeInfo.setTraversalAfter(w.textView);
        } else {
            nodeInfo.setTraversalAfter(w.iconView);
        }
        // With empty text, hint "Name", placeholder "Jo" and f1 false, the node text becomes
        // "Name, Jo". With typed text, the typed text is used.
        if (!hasText) {
            if (TextUtils.isEmpty(offerStartText)) {
                if (placeholderText != null) {
                    nodeInfo.setText(placeholderText);
                }
            } else {
                nodeInfo.setText(offerStartText);
                if (!showHint && placeholderText != null) {
                    nodeInfo.setText(offerStartText + ", " + placeholderText);
                }
            }
        } else {
            nodeInfo.setText(text);
        }
        if (!TextUtils.isEmpty(offerStartText)) {
            nodeInfo.setHintText(offerStartText);
            nodeInfo.setShowingHintText(!hasText);
        }
        // With a counter max of 10, text of length 10 reports 10, while length 9 or null text
        // reports -1.
        nodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (hasError) {
            // An explicit error takes priority over the overflow description.
            nodeInfo.setError(errorEmpty ? counterOverflowDescription : error);
        }
        AppCompatTextView counterView = this.textInputLayout.U.labelView;
        if (counterView != null) {
            // Replaces any label set above, because a node holds only one labelFor view.
            nodeInfo.setLabelFor(counterView);
        }
        this.textInputLayout.N_3.getIconDelegate().onInitializeNodeInfo(info);
    }

    @Override
    public final void onPopulateEvent(View host, AccessibilityEvent event) {
        super.onPopulateEvent(host, event);
        this.textInputLayout.N_3.getIconDelegate().onPopulateEvent(event);
    }
}
