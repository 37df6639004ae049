/*
 * Draws a centered admin landing screen with a title and a sign-out button, plus a themed preview.
 * The caller's modifier goes to the full-size outer Box, which centers a Column holding the
 * content.
 */
package com.example.los_chatos.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.example.los_chatos.ui.theme.Los_chatosTheme

/**
 * A parent can pass padding or insets through modifier, which is chained before fillMaxSize.
 */
@Composable
fun AdminScreen(navController: NavController, modifier: Modifier = Modifier) {
    // Implementación de la pantalla de administrador
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ){

        // Arrangement.Top only packs children inside the Column; the Box still centers the whole
        // Column vertically.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Pantalla de Administrador")

            // Leaves 16 dp between the title and the button.
            Spacer(Modifier.height(16.dp))

            // Botón para cerrar sesión
            Button(onClick = {
                navController.navigate("login") {
                    popUpTo(navController.graph.startDestinationId) { inclusive = true }
                }
            }) {
                Text("Cerrar Sesión")
            }
        }
    }
}



@Preview(showBackground = true)
@Composable
fun AdminScreenPreview() {
    // Wraps the screen in the app theme so the preview shows its colors and type.
    Los_chatosTheme {
        AdminScreen(navController = rememberNavController())
    }
}
