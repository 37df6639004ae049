/*
 * Holds a single ApiService that is built the first time instance is accessed and reused after
 * that. The lazy block configures Gson and Retrofit only once.
 */
package com.example.los_chatos.network

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The JVM system property los_chatos.api points the app at another server, such as the stand-in in stubs/.
    private val BASE_URL = System.getProperty("los_chatos.api", "https://notas.example//api_notas/")

    val instance: ApiService by lazy {
        // Gson en modo tolerante para aceptar JSON mal formado del servidor
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Retrofit generates the implementation from the annotations on ApiService.
        retrofit.create(ApiService::class.java)
    }
}
