/*
 * Renders an icon button that pops the top destination off the navigation back stack, returning to
 * the previous screen; calling the instance inside a composable draws it.
 */
package com.example.los_chatos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class ProfileBackButton(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.Default.Person, contentDescription = "Atrás")
        }
    }
}
