/*
 * Moves an animated holder's target to a new value. When the target already equals the new value,
 * nothing happens. When animate is false, the holder snaps to the value. Otherwise
 * AnimationSync.animate runs with a "from" spec and the caller's interpolator. The variants differ
 * only in how they pick the "from" spec: from fixed values of the previous target, from the
 * previous spec kept in a MutableState, or from values supplied by a SyncSource.
 */
package unnamed

/**
 * Moves an [AnimatedValueHolder] to a target value, either at once or animated from an
 * [AnimationSpec] chosen by the holder's previous target value.
 */
internal object ValueAnimationSync {
    /**
     * The "from" spec follows the current target: 0 gives Duration(0), 1 gives EaseInterpolator,
     * and anything else gives null. For example, moving from 1.0 to 0.5 animates with
     * EaseInterpolator as the "from" spec.
     */
    suspend fun animateValue(
        target: AnimatedValueHolder,
        targetValue: Float,
        animate: Boolean,
        interpolator: AnimationSpec?
    ) {
        // Equality goes through AnimatedFloat.isEqual rather than ==; an equal target returns
        // without touching the holder.
        if (AnimatedFloat.isEqual((target.targetValueState.value as AnimatedFloat).value, targetValue)) {
            return
        }
        if (!animate) {
            target.snapTo(AnimatedFloat(targetValue))
            return
        }
        val previousValue = (target.targetValueState.value as AnimatedFloat).value
        val previousInterpolator: AnimationSpec? = if (AnimatedFloat.isEqual(previousValue, 0.0f)) {
            Duration(0L)
        } else if (AnimatedFloat.isEqual(previousValue, 1.0f)) {
            EaseInterpolator()
        } else if (AnimatedFloat.isEqual(previousValue, 0.0f)) {
            EaseOutInterpolator()
        } else {
            null
        }
        AnimationSync.animate(target, targetValue, previousInterpolator, interpolator)
    }

    /**
     * The "from" spec is whatever the previous call stored in state. It is null on the first call
     * if the state starts at null.
     */
    suspend fun animateValueFromState(
        target: AnimatedValueHolder,
        targetValue: Float,
        animate: Boolean,
        interpolator: AnimationSpec,
        state: MutableState<AnimationSpec?>
    ) {
        if (AnimatedFloat.isEqual((target.targetValueState.value as AnimatedFloat).value, targetValue)) {
            return
        }
        if (!animate) {
            target.snapTo(AnimatedFloat(targetValue))
        } else {
            AnimationSync.animate(target, targetValue, state.value, interpolator)
        }
        // Written after both snap and animate, so the next call uses this interpolator as its
        // "from" spec; the early return leaves it unchanged, and a throw from animate skips this
        // write.
        state.value = interpolator
    }

    /**
     * Earlier branches win. Previous 0 gives Duration(0), so an easeTarget of 0 never selects
     * EaseInterpolator. If easeTarget equals easeInOutTarget, EaseInterpolator is chosen.
     */
    suspend fun animateValueFromSource(
        target: AnimatedValueHolder,
        targetValue: Float,
        animate: Boolean,
        interpolator: AnimationSpec,
        source: SyncSource
    ) {
        if (AnimatedFloat.isEqual((target.targetValueState.value as AnimatedFloat).value, targetValue)) {
            return
        }
        if (!animate) {
            target.snapTo(AnimatedFloat(targetValue))
            return
        }
        val previousValue = (target.targetValueState.value as AnimatedFloat).value
        val previousInterpolator: AnimationSpec? = if (AnimatedFloat.isEqual(previousValue, 0.0f)) {
            Duration(0L)
        } else if (AnimatedFloat.isEqual(previousValue, source.easeTarget)) {
            EaseInterpolator()
        } else if (AnimatedFloat.isEqual(previousValue, 0.0f)) {
            EaseOutInterpolator()
        } else if (AnimatedFloat.isEqual(previousValue, source.easeInOutTarget)) {
            EaseInOutInterpolator()
        } else {
            null
        }
        AnimationSync.animate(target, targetValue, previousInterpolator, interpolator)
    }

    // Compile-only shapes: material's elevation animation internals under the names this copy uses: the elevation
    // value (Compose's Dp, a value class; it stands in for the top-level AnimatedFloat inside this object), its
    // animatable, the incoming and outgoing specs picked by interaction, their animation and the elevation
    // targets; nothing calls this object here.
    class AnimatedFloat(val value: Float) {
        init {
            throw UnsupportedOperationException()
        }

        companion object {
            fun isEqual(first: Float, second: Float): Boolean = throw UnsupportedOperationException()
        }
    }

    interface AnimatedValueHolder {
        /**
         * Each method casts this value to AnimatedFloat, so any other content fails with
         * ClassCastException.
         */
        val targetValueState: MutableState<Any?>

        suspend fun snapTo(value: AnimatedFloat)
    }

    class EaseInterpolator : AnimationSpec {
        init {
            throw UnsupportedOperationException()
        }
    }

    class EaseOutInterpolator : AnimationSpec {
        init {
            throw UnsupportedOperationException()
        }
    }

    class EaseInOutInterpolator : AnimationSpec {
        init {
            throw UnsupportedOperationException()
        }
    }

    /**
     * The "from" argument is chosen from the previous target or from stored state, and "to" is the
     * caller's interpolator.
     */
    object AnimationSync {
        suspend fun animate(target: AnimatedValueHolder, targetValue: Float, from: AnimationSpec?, to: AnimationSpec?): Unit =
            throw UnsupportedOperationException()
    }

    /**
     * Supplies the two target values that animateValueFromSource matches against the previous
     * target.
     */
    interface SyncSource {
        val easeTarget: Float
        val easeInOutTarget: Float
    }
}
