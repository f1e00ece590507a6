/*
 * A Function1 callback bound to a VisionFrag, where switching_field picks the job. With 0 it
 * receives a String and posts a DispatchTask carrying it to the UI thread. Any other value
 * receives a List of VisionCard, stores it in the fragment's items and sets up the card. With
 * entries, it loads the image, shows the current card's text and wires two TouchTargetHolder
 * listeners. With none, it shows FINISH and wires VisionClick actions instead. In both cases the
 * second image button gets VisionClick 3.
 */
package app.manifest;

import app.onboarding.VisionCard;

import app.goals.DispatchTask;

import app.databinding.CardImageBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ManifestObserver implements Function1 {
    // Selects which of the callbacks below this instance performs.
    public final int switching_field;
    public final VisionFrag fragment;

    public ManifestObserver(VisionFrag visionFrag, int i10) {
        this.switching_field = i10;
        this.fragment = visionFrag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Fragment navigationHost = this.fragment;
                // Unlike the other observers, this posts without checking isAdded() or getContext() first.
                navigationHost.requireActivity().runOnUiThread(new DispatchTask(navigationHost, 2, str));
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                VisionFrag visionFrag = this.fragment;
                // Clearing before addAll makes each emission replace the list instead of extending
                // it.
                visionFrag.items.clear();
                ArrayList arrayList = visionFrag.items;
                arrayList.addAll(list);
                if (!arrayList.isEmpty()) {
                    // loadImage is called only when at least one card is present.
                    visionFrag.loadImage();
                    CardImageBinding cardImageBinding = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding);
                    // visionFrag.index must be below the list size here, or get throws
                    // IndexOutOfBoundsException; with 3 cards the valid values are 0 to 2.
                    cardImageBinding.textView.setText(((VisionCard) arrayList.get(visionFrag.index)).visionText);
                    // A single BooleanRef is shared by both TouchTargetHolder listeners, so a flag
                    // set by a tap on one is seen by the other.
                    Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                    CardImageBinding cardImageBinding2 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding2);
                    cardImageBinding2.imageButton.setOnClickListener(new TouchTargetHolder(visionFrag, booleanRef, 0));
                    CardImageBinding cardImageBinding3 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding3);
                    cardImageBinding3.clickArea.setOnClickListener(new TouchTargetHolder(visionFrag, booleanRef, 1));
                } else {
                    CardImageBinding cardImageBinding4 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding4);
                    // With no cards, imageButton2 is hidden with GONE, yet it still receives the
                    // listener set after this branch.
                    cardImageBinding4.imageButton2.setVisibility(8);
                    CardImageBinding cardImageBinding5 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding5);
                    // The title changes to FINISH, and both tap targets switch to VisionClick
                    // actions 1 and 2.
                    cardImageBinding5.titleText.setText("FINISH");
                    CardImageBinding cardImageBinding6 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding6);
                    cardImageBinding6.imageButton.setOnClickListener(new VisionClick(visionFrag, 1));
                    CardImageBinding cardImageBinding7 = visionFrag.binding;
                    Intrinsics.checkNotNull(cardImageBinding7);
                    cardImageBinding7.clickArea.setOnClickListener(new VisionClick(visionFrag, 2));
                }
                // This listener is set on every emission, whichever branch ran.
                CardImageBinding cardImageBinding8 = visionFrag.binding;
                Intrinsics.checkNotNull(cardImageBinding8);
                cardImageBinding8.imageButton2.setOnClickListener(new VisionClick(visionFrag, 3));
                return Unit.INSTANCE;
        }
    }
}
