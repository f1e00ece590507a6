package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.play_billing.f0;

import java.util.HashMap;

import transport.EventPayload;
import transport.TransportEvent;

/**
 * One class serving three roles chosen by constructor: variant 0 and 1 hold views of two layouts,
 * variant 2 is an event builder whose fields hold event values.
 */
public final class TransportEventBuilder implements ViewBinding {
    public final int variant;
    public Object transportName;
    public Object eventMillis;
    public Object autoMetadata;
    public Object sequence;
    public Object productCode;
    public Object encodedPayload;
    public Object uptimeMillis;
    public Object tag;
    public Object primaryBytes;
    public Object secondaryBytes;

    /**
     * Builder form; every field starts null, so build fails until the required ones are set.
     */
    public TransportEventBuilder() {
        this.variant = 2;
    }

    /**
     * Fields are reused as view slots; in this form autoMetadata holds a Button, so the builder
     * methods must not be called on it.
     */
    public TransportEventBuilder(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, ConstraintLayout constraintLayout2, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.transportName = constraintLayout;
        this.eventMillis = button;
        this.autoMetadata = button2;
        this.sequence = button3;
        this.productCode = constraintLayout2;
        this.encodedPayload = cardView;
        this.uptimeMillis = imageView;
        this.tag = textView;
        this.primaryBytes = textView2;
        this.secondaryBytes = textView3;
    }

    public TransportEventBuilder(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, RadioButton radioButton, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.transportName = constraintLayout;
        this.productCode = constraintLayout2;
        this.encodedPayload = cardView;
        this.eventMillis = cardView2;
        this.uptimeMillis = imageView;
        this.autoMetadata = imageView2;
        this.sequence = radioButton;
        this.tag = textView;
        this.primaryBytes = textView2;
        this.secondaryBytes = textView3;
    }

    /**
     * Throws instead of creating the map, so autoMetadata must be assigned a HashMap before any
     * key is added.
     */
    public void putAutoMetadata(String key, String value) {
        if (((HashMap) this.autoMetadata) == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        ((HashMap) this.autoMetadata).put(key, value);
    }

    /**
     * Collects every missing required field before failing, e.g. " transportName eventMillis" when
     * both are null. productCode, sequence, tag and the byte arrays may stay null.
     */
    public TransportEvent build() {
        String sb = "";
        if (((String) this.transportName) == null) {
            sb = sb + " transportName";
        }
        if (((EventPayload) this.encodedPayload) == null) {
            sb = sb.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            sb = f0.f(sb, " eventMillis");
        }
        if (((Long) this.uptimeMillis) == null) {
            sb = f0.f(sb, " uptimeMillis");
        }
        if (((HashMap) this.autoMetadata) == null) {
            sb = f0.f(sb, " autoMetadata");
        }
        if (!sb.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(sb));
        }
        return new TransportEvent((String) this.transportName, (Integer) this.productCode, (EventPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.sequence, (String) this.tag, (byte[]) this.primaryBytes, (byte[]) this.secondaryBytes);
    }

    @Override
    public View getRoot() {
        // Both branches return the same field, so every variant needs a ConstraintLayout in
        // transportName; the builder form has none and returns null.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.transportName;
            default:
                return (ConstraintLayout) this.transportName;
        }
    }
}
