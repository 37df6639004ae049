/*
 * Supplies the action icon of the welcome screen's top bar: a button whose remembered click
 * handler opens the login route. The row scope is never read. The body reruns unless bit
 * 0b0001_0000 is set, bit 0b0001 is clear and the composer is skipping.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

internal class WelcomeTopBarAction(private val navController: NavController) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        sourceInformation(p2, "C586@25640L204,586@25619L351:MainActivity.kt#kj2eec")
        if (p3 and 0b0001_0001 != 0b0001_0000 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1377865,
                    p3,
                    -1,
                    "com.example.los_chatos.WelcomeScreen.<anonymous>.<anonymous> (MainActivity.kt:586)"
                )
            }
            // Remembered click handler, recreated only when navController changes
            p2.startReplaceGroup(-1637906490)
            sourceInformation(p2, "CC(remember):MainActivity.kt#9igjgp")
            // A different navController instance forces a new handler. Otherwise the handler
            // stored on first composition is reused; on that first composition the slot still
            // holds Composer.Empty.
            val changedInstance = p2.changedInstance(navController)
            var onClick = p2.rememberedValue()
            if (changedInstance || onClick === Composer.Empty) {
                onClick = {
                    navController.navigate("login") {
                        // With inclusive = true, every back stack entry up to and including the
                        // graph's start destination is popped before login is pushed.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            // Closing the replace group before IconButton keeps the remembered slot inside its own
            // group, matching the start call above.
            p2.endReplaceGroup()
            IconButton(
                function,
                null,
                false,
                null,
                null,
                `ComposableSingletons$MainActivityKt`.lambda_21,
                p2,
                196608,
                30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        p2.skipToGroupEnd()
        return
    }
}
