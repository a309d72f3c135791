package lv.inbox.v2.compose.ui.attachment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the attachment row.
 */
internal object `ComposableSingletons$AttachmentRowKt` {

  /**
   * The cast must match the wrapped block's arity; the integer key stays fixed so composition can
   * match this lambda.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -165324039,
    false,
    AttachmentRowLambda1
  ) as Function2<Composer, Int, Unit>
}
