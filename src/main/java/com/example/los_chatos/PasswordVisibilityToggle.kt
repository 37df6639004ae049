/*
 * Renders a button that flips a caller-owned boolean state, which a password field can read to
 * decide whether to show its text.
 */
package com.example.los_chatos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(private val passwordVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Icon and description read the same state, so they change together on recomposition; true
        // shows the open-eye icon with the "Ocultar" label.
        val image = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
        val description = if (passwordVisible.value) "Ocultar" else "Mostrar"

        IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
            Icon(imageVector = image, contentDescription = description)
        }
    }
}
