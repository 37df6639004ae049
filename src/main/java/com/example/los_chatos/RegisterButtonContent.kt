/*
 * Supplies the inner content of a registration button, called with the button's row scope: a small
 * white spinner while the shared loading flag is true, otherwise the label.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class RegisterButtonContent(private val isLoading: MutableState<Boolean>) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading the state here makes this content recompose whenever the flag changes.
        if (isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
        } else {
            Text("Registrarse")
        }
    }
}
