/*
 * Makes a CarouselLayoutManager fit the OrientationBounds interface, answering each bound query
 * from the manager's padding and its Y and Z fields according to mode. Mode 0 gives bounds that
 * run from the left padding to Y minus the right padding. Any other mode gives a top-padding start
 * and an end of Z minus the bottom padding.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.OrientationBounds;

public final class CarouselOrientationHelper extends OrientationBounds {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int mode) {
		// Mode 1 passes 0 to the superclass and every other mode passes 1, each together with a
		// fixed 2.
		super(mode == 1 ? 0 : 1, 2);
        this.mode = mode;
		this.layoutManager = carouselLayoutManager;
	}

	@Override // orientation.OrientationBounds
    public final int getEndAfterPadding() {
		switch (this.mode) {
			case 0:
				return this.layoutManager.Z;
			default:
				// For example, Z = 800 with a bottom padding of 20 returns 780.
				return this.layoutManager.Z - this.layoutManager.getPaddingBottom();
		}
    }

    @Override // orientation.OrientationBounds
    public final int getStartAfterPadding() {
		switch (this.mode) {
			case 0:
				return this.layoutManager.getPaddingLeft();
			default:
				return 0;
		}
    }

    @Override // orientation.OrientationBounds
    public final int getEnd() {
		switch (this.mode) {
			case 0:
				return this.layoutManager.Y - this.layoutManager.getPaddingRight();
			default:
				return this.layoutManager.Y;
		}
    }

    /**
     * Returns a nonzero value only outside mode 0 and only when Q0() holds, in which case it
     * returns Y; every other case gives 0.
     */
    @Override // orientation.OrientationBounds
    public final int getTotalSpace() {
		switch (this.mode) {
			case 0:
				return 0;
			default:
				if (this.layoutManager.Q0()) {
					return this.layoutManager.Y;
				}
				return 0;
		}
    }

    @Override // orientation.OrientationBounds
    public final int getStartPadding() {
		switch (this.mode) {
			case 0:
				return 0;
			default:
				return this.layoutManager.getPaddingTop();
		}
    }
}
