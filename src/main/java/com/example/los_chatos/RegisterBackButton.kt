/*
 * Draws an icon button that, when tapped, pops the current destination from the navigation back
 * stack so that the previous screen shows again; invoke the instance from composable code.
 */
package com.example.los_chatos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class RegisterBackButton(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.Default.Person, contentDescription = "Regresar")
        }
    }
}
