package ui.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl

/**
 * Create an instance of [ComposableFunctionN] with the given [block].
 *
 * @param key An identifier unique to this group.
 * @param tracked Passed to the new lambda.
 * @param block The lambda to save in the [ComposableFunctionN].
 */
public fun composableLambdaInstance(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableFunctionN = ComposableLambdaImpl(key, tracked).apply {
    update(block)
}

/**
 * Create a [ComposableFunctionN] with the given [block] inside a group of [composer].
 *
 * The lambda already remembered by [composer] is reused if there is one; otherwise a new one
 * is created and remembered. Either way [block] is saved into it.
 *
 * @param composer The composer that remembers the lambda.
 * @param key An identifier unique to this group.
 * @param tracked Passed to a newly created lambda.
 * @param block The lambda to save in the [ComposableFunctionN].
 */
public fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableFunctionN {
    composer.startReplaceableGroup(key)
    val result = composer.rememberedValue()
    val resultAsComposableLambda = if (result === Composer.Empty) {
        ComposableLambdaImpl(key, tracked).also { composer.updateRememberedValue(it) }
    } else {
        @Suppress("UNCHECKED_CAST")
        result as ComposableLambdaImpl
    }
    resultAsComposableLambda.update(block)
    composer.endReplaceableGroup()
    return resultAsComposableLambda
}

/**
 * Returns `true` if this scope is `null`, or if both this scope and [other] are [RecomposeScopeImpl] and
 * this one returns `false` from [RecomposeScopeImpl.valid], equals [other], or has a [RecomposeScopeImpl.anchor] equal to the one
 * of [other].
 */
public fun RecomposeScope?.areEquivalent(
    other: RecomposeScope
): Boolean {
    // A null scope is equivalent to anything. A non-null scope that is not RecomposeScopeImpl is never
    // equivalent, not even to itself.
    if (this !== null) {
        if (
            this is RecomposeScopeImpl && other is RecomposeScopeImpl &&
            (!valid || this == other || anchor == other.anchor)
        ) {
            return true
        }
        return false
    } else return true
}

/**
 * Slots 0–9 fill bits 1–30 in 3-bit steps, and bit 0 is never set. Slot 10 wraps onto slot 0's
 * position, so slots from 10 up need a second Int. Example: slot 12 gives 12 % 10 = 2 and a shift
 * of 2 * 3 + 1 = 7, so bits 1 becomes 128.
 */
public fun shiftBitsForSlot(bits: Int, slot: Int): Int {
    val slotInParamStates = slot % 10
    return bits shl (slotInParamStates * 3 + 1)
}

/**
 * For slot 3 the shift is 10, so this gives 1024 and shiftBitsForSlotTwo gives 2048.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun shiftBitsForSlotOne(slot: Int): Int = shiftBitsForSlot(1, slot)

@Suppress("NOTHING_TO_INLINE")
public inline fun shiftBitsForSlotTwo(slot: Int): Int = shiftBitsForSlot(2, slot)
