// Moved aside from app/animation/AnimatorUpdateHandler.kt: types 0 (material AppBarLayout internals)
// and 1 (a library animation target), which only library internals reach; unchanged.

            0 -> {
                // Both casts throw ClassCastException when owner or target has another type, so no
                // value is applied in that case.
                val layout = this.owner as AppBarLayout
                val drawable = this.target as BackgroundDrawable

                // The same animated fraction drives both the target drawable and the layout's own
                // background when that is also a BackgroundDrawable.
                val i = animator.animatedValue as Float
                drawable.applyValue(i)
                val background = layout.i0
                // A layout background of any other type, or a null one, is skipped without error.
                if (background is BackgroundDrawable) {
                    background.applyValue(i)
                }

                // Any registered listener is rejected on the first element
                val iterator = layout.e0.iterator()
                // With no listeners registered, this branch ends normally once both drawables are
                // updated.
                if (iterator.hasNext()) {
                    throw f0.d(iterator)
                }
            }
            1 -> {
                // Only the parent of the wrapped view is redrawn; the animated value itself is not
                // read here.
                var circleImageView = owner as AnimationTarget
                var glass = circleImageView.delegate as ContentWrapper
                // The cast throws when the wrapped view has no parent or its parent is not a View,
                // and then nothing is invalidated.
                val parent = glass.view.parent as View
                parent.invalidate()
            }
