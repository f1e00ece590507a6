/*
 * Advances fragment.index through fragment.items, one card per click, and ends the session on the
 * click after the last card.
 */
package app.manifest;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * "Next" on the practice's vision board page (kind 0 the next button, kind 1 a tap on the picture;
 * both act the same and share finished): shows the next card, and after the last one finishes the
 * session once.
 */
public final class TouchTargetHolder implements View.OnClickListener {
    public final VisionFrag fragment;
    public final Ref.BooleanRef finished;
    public final int kind;

    public TouchTargetHolder(VisionFrag fragment, Ref.BooleanRef finished, int kind) {
        this.fragment = fragment;
        this.finished = finished;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VisionFrag fragment = this.fragment;
        // Advances while another card follows the current one. With 3 items, clicks move index
        // from 0 to 1 and from 1 to 2, and the next click takes the finish branch.
        if (fragment.index < fragment.items.size() - 1) {
            fragment.index++;
            // The card is hidden while its image and text change, and fadeIn then reveals the new
            // card.
            fragment.binding.visionCard.setVisibility(View.GONE);
            fragment.loadImage();
            fragment.binding.textView.setText(fragment.items.get(fragment.index).visionText);
            VisionFrag.Companion.fadeIn(fragment.binding.visionCard);
        } else if (!this.finished.element) {
            this.finished.element = true;
            fragment.finishSession();
            fragment.binding.titleText.setText("FINISH");
        }
    }
}
