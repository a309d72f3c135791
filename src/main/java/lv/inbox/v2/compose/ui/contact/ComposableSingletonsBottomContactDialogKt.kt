/*
 * Caches four composable lambdas for the bottom contact dialog as fields of one object, so each is
 * built once and then reused. Each comes from composableLambdaInstance with a fixed key, tracking
 * off and a body object, then is cast to its function type.
 */
package lv.inbox.v2.compose.ui.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons used by the bottom contact dialog.
 */
internal object `ComposableSingletons$BottomContactDialogKt` {

  /**
   * Receives a RowScope, so it can only be invoked as content inside a row.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    220108175,
    false,
    BottomContactDialogLambda1
  ) as Function3<RowScope, Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  @JvmField
  internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    2056423985,
    false,
    BottomContactDialogLambda2
  ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Takes no receiver, only the Composer and an Int, unlike the first two.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    273156867,
    false,
    BottomContactDialogLambda3
  ) as Function2<Composer, Int, Unit>

  /**
   * Same shape as lambda_3, differing only in key and body.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1953852810,
    false,
    BottomContactDialogLambda4
  ) as Function2<Composer, Int, Unit>
}
