package app.manifest;

import app.onboarding.VisionCard;

import app.goals.DispatchTask;

import app.databinding.CardImageBinding;

import java.util.ArrayList;
import java.util.List;

import n0.y_2;

import m7.l;

import n7.h_2;

import Z6.n_2;

/**
 * Each instance handles one callback for VisionFrag: case 0 posts a message task, any other value
 * applies a new list of cards.
 */
public final class ManifestObserver implements l {
    // Selects which of the callbacks below this instance performs.
    public final int switching_field;
    public final VisionFrag fragment;

    public ManifestObserver(VisionFrag visionFrag, int i10) {
        this.switching_field = i10;
        this.fragment = visionFrag;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                h_2.e(str, "it");
                y_2 navigationHost = this.fragment;
                // Unlike the other observers, this posts without checking s() or f() first.
                navigationHost.M().runOnUiThread(new DispatchTask(navigationHost, 2, str));
                return n_2.a;
            default:
                List list = (List) obj;
                VisionFrag visionFrag = this.fragment;
                visionFrag.items.clear();
                ArrayList arrayList = visionFrag.items;
                arrayList.addAll(list);
                // With cards present, shows the one at visionFrag.index, which has to be inside
                // the new list or get throws.
                if (!arrayList.isEmpty()) {
                    visionFrag.loadImage();
                    CardImageBinding cardImageBinding = visionFrag.binding;
                    h_2.b(cardImageBinding);
                    cardImageBinding.textView.setText(((VisionCard) arrayList.get(visionFrag.index)).visionText);
                    // The same instance goes to both listeners, so the image button and the click
                    // area share it.
                    n7.n_2 booleanRef = new n7.n_2();
                    CardImageBinding cardImageBinding2 = visionFrag.binding;
                    h_2.b(cardImageBinding2);
                    cardImageBinding2.imageButton.setOnClickListener(new TouchTargetHolder(visionFrag, booleanRef, 0));
                    CardImageBinding cardImageBinding3 = visionFrag.binding;
                    h_2.b(cardImageBinding3);
                    cardImageBinding3.clickArea.setOnClickListener(new TouchTargetHolder(visionFrag, booleanRef, 1));
                } else {
                    // Empty list: hides imageButton2, sets the title to FINISH and sends both
                    // click targets to VisionClick actions 1 and 2.
                    CardImageBinding cardImageBinding4 = visionFrag.binding;
                    h_2.b(cardImageBinding4);
                    cardImageBinding4.imageButton2.setVisibility(8);
                    CardImageBinding cardImageBinding5 = visionFrag.binding;
                    h_2.b(cardImageBinding5);
                    cardImageBinding5.titleText.setText("FINISH");
                    CardImageBinding cardImageBinding6 = visionFrag.binding;
                    h_2.b(cardImageBinding6);
                    cardImageBinding6.imageButton.setOnClickListener(new VisionClick(visionFrag, 1));
                    CardImageBinding cardImageBinding7 = visionFrag.binding;
                    h_2.b(cardImageBinding7);
                    cardImageBinding7.clickArea.setOnClickListener(new VisionClick(visionFrag, 2));
                }
                // Set in both branches, including when imageButton2 has just been hidden.
                CardImageBinding cardImageBinding8 = visionFrag.binding;
                h_2.b(cardImageBinding8);
                cardImageBinding8.imageButton2.setOnClickListener(new VisionClick(visionFrag, 3));
                return n_2.a;
        }
    }
}
