/*
 * Entry activity: on creation it switches the window to edge-to-edge drawing, then sets the app's
 * navigation host, which opens on the login screen, as its whole Compose content.
 */
package com.example.los_chatos

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.example.los_chatos.ui.theme.Los_chatosTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            Los_chatosTheme {
                AppNavigation()
            }
        }
    }
}
