/*
 * Declares the server endpoints as suspend functions that Retrofit turns into HTTP calls against
 * RetrofitClient's base URL. Each one returns a Response, so callers must check whether it
 * succeeded and then read the body that Gson parsed.
 */
package com.example.los_chatos.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * The credentials go out as form fields, not JSON, and FormUrlEncoded is required for Field
     * parameters.
     */
    @FormUrlEncoded
    @POST("login.php")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<ApiResponse>

    /**
     * Gson serializes the whole RegisterBody as the JSON request body.
     */
    @POST("register_user.php")
    suspend fun registerUser(@Body registerBody: RegisterBody): Response<ApiResponse>

    @GET("get_students.php")
    suspend fun getStudents(): Response<List<Student>>

    @GET("get_profile.php")
    suspend fun getProfile(
        @Query("username") username: String
    ): Response<UserProfile>

    @GET("get_semesters.php")
    suspend fun getSemesters(): Response<List<String>>

    @GET("get_semester_details.php")
    suspend fun getSemesterDetails(
        @Query("username") username: String,
        @Query("semester") semester: String
    ): Response<List<CourseWithGrades>>
    @GET("generar_reporte.php")
    suspend fun getReportData(
        @Query("semester") semester: String
    ): Response<List<ReportStudent>>
    @POST("editar_nota.php")
    suspend fun updateGrade(@Body body: GradeUpdateBody): Response<ApiResponse>

    /**
     * The body is parsed as a JSON object whose keys map to lists of ScheduleItem.
     */
    @GET("get_schedule.php")
    suspend fun getSchedule(
        @Query("username") username: String
    ): Response<Map<String, List<ScheduleItem>>>
}
