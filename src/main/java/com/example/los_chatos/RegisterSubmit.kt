/*
 * Sends a registration request built from four text states, raises a loading flag around the
 * network call and reports the outcome with toasts. On success it pops back to the previous
 * screen; every failure leaves the user on the form.
 */
package com.example.los_chatos

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.example.los_chatos.network.RegisterBody
import com.example.los_chatos.network.RetrofitClient

internal class RegisterSubmit(
    private val context: Context,
    private val navController: NavController,
    private val isLoading: MutableState<Boolean>,
    private val username: MutableState<String>,
    private val fullName: MutableState<String>,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
) {
    suspend operator fun invoke() {
        // Set before the request so the UI can show progress; the finally block clears it on every
        // path, including thrown exceptions.
        isLoading.value = true
        try {
            val registerData = RegisterBody(
                username = username.value,
                fullName = fullName.value,
                email = email.value,
                password = password.value
            )
            val response = RetrofitClient.instance.registerUser(registerData)
            // Both checks must pass: an HTTP success whose body status is anything other than
            // "success" still goes to the error toast, which shows the server's message if one is
            // present.
            if (response.isSuccessful && response.body()?.status == "success") {
                Toast.makeText(context, "¡Registro exitoso! Por favor, inicia sesión.", Toast.LENGTH_LONG).show()
                navController.popBackStack()
            } else {
                Toast.makeText(context, response.body()?.message ?: "Error desconocido en el registro", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Error de red: ${e.message}", Toast.LENGTH_LONG).show()
        } finally {
            isLoading.value = false
        }
    }
}
