/*
 * Stand-in for the school's PHP API (api_notas/), which cannot be had here. It serves every
 * endpoint that network/ApiService.kt calls, on a free port of 127.0.0.1, and computes each answer
 * from users, semesters, courses, enrolments with their grades and a weekly schedule that it loads
 * from stubs/seed.json and keeps in memory: login checks the password, register_user adds a
 * student and editar_nota changes a grade that later reads return. start() also points
 * RetrofitClient at it through the los_chatos.api system property.
 */
package com.example.los_chatos.stubs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object ApiStub {
    private class User(
        val id: Int, val username: String, val password: String,
        @SerializedName("full_name") val fullName: String, val email: String, val role: String
    )
    private class Course(val id: Int, val name: String, val professor: String, val description: String)
    private class Enrolment(val username: String, val semester: String, val course: Int, val grades: List<List<String>>)
    private class Session(
        val username: String, val day: String, val course: Int,
        @SerializedName("start_time") val startTime: String, @SerializedName("end_time") val endTime: String,
        val classroom: String
    )
    private class Seed(
        val users: MutableList<User>, val semesters: List<String>, val courses: List<Course>,
        val enrolments: List<Enrolment>, val schedule: List<Session>
    )
    private class Grade(val id: Int, val name: String, var value: String)

    private val gson = Gson()
    private val data = gson.fromJson(File("stubs/seed.json").readText(), Seed::class.java)
    private val courses = data.courses.associateBy { it.id }
    private var lastGradeId = 0
    // Each enrolment's grades get ids in seed order, as rows of a grades table would.
    private val grades = data.enrolments.associateWith { enrolment ->
        enrolment.grades.map { (name, value) -> Grade(++lastGradeId, name, value) }
    }

    private val baseUrl: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api_notas/") { exchange -> respond(exchange) }
        server.start()
        "http://127.0.0.1:${server.address.port}/api_notas/".also { System.setProperty("los_chatos.api", it) }
    }

    /** Starts the stand-in once and returns its base URL, which RetrofitClient now uses. */
    fun start(): String = baseUrl

    private fun respond(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (code, answer) = synchronized(this) { answer(exchange.requestURI.path.substringAfterLast('/'), query, body) }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun status(status: String, message: String, role: String? = null) =
        200 to mapOf("status" to status, "message" to message, "role" to role)

    private fun enrolments(username: String, semester: String?) =
        data.enrolments.filter { it.username == username && it.semester == semester }

    private fun answer(endpoint: String, query: Map<String, String>, body: String): Pair<Int, Any?> = when (endpoint) {
        "login.php" -> {
            val fields = form(body)
            val user = data.users.find { it.username == fields["username"] }
            if (user != null && user.password == fields["password"]) status("success", "Bienvenido, ${user.fullName}", user.role)
            else status("error", "Usuario o contraseña incorrectos")
        }
        "register_user.php" -> {
            val fields = gson.fromJson(body, Map::class.java).orEmpty()
            val values = listOf("username", "fullName", "email", "password").map { fields[it]?.toString().orEmpty().trim() }
            when {
                values.any { it.isEmpty() } -> status("error", "Todos los campos son obligatorios")
                data.users.any { it.username == values[0] } -> status("error", "El usuario ya existe")
                else -> {
                    data.users += User(data.users.maxOf { it.id } + 1, values[0], values[3], values[1], values[2], "student")
                    status("success", "Usuario registrado", "student")
                }
            }
        }
        "get_students.php" -> 200 to data.users.filter { it.role == "student" }.map {
            mapOf("id" to it.id, "username" to it.username, "full_name" to it.fullName, "email" to it.email)
        }
        "get_profile.php" -> data.users.find { it.username == query["username"] }
            ?.let { 200 to mapOf("username" to it.username, "full_name" to it.fullName, "email" to it.email) }
            ?: (404 to mapOf("status" to "error", "message" to "Usuario no encontrado"))
        "get_semesters.php" -> 200 to data.semesters
        "get_semester_details.php" -> 200 to enrolments(query["username"] ?: "", query["semester"]).map { enrolment ->
            val course = courses.getValue(enrolment.course)
            mapOf(
                "name" to course.name, "professor" to course.professor, "description" to course.description,
                "grades" to grades.getValue(enrolment).map { mapOf("id" to it.id, "grade_name" to it.name, "grade_value" to it.value) }
            )
        }
        "generar_reporte.php" -> 200 to data.users.mapNotNull { user ->
            val taken = enrolments(user.username, query["semester"])
            if (taken.isEmpty()) null else mapOf("fullName" to user.fullName, "username" to user.username, "courses" to taken.map { enrolment ->
                val course = courses.getValue(enrolment.course)
                mapOf("name" to course.name, "professor" to course.professor,
                    "grades" to grades.getValue(enrolment).map { mapOf("grade_name" to it.name, "grade_value" to it.value) })
            })
        }
        "editar_nota.php" -> {
            val fields = gson.fromJson(body, Map::class.java).orEmpty()
            val grade = grades.values.flatten().find { it.id.toDouble() == fields["grade_id"] }
            val value = fields["grade_value"]?.toString().orEmpty().trim()
            when {
                grade == null -> status("error", "Nota no encontrada")
                value.isEmpty() -> status("error", "La nota no puede estar vacía")
                else -> { grade.value = value; status("success", "Nota actualizada") }
            }
        }
        "get_schedule.php" -> 200 to data.schedule.filter { it.username == query["username"] }.groupBy { it.day }
            .mapValues { (_, sessions) -> sessions.map {
                mapOf("course_name" to courses.getValue(it.course).name, "start_time" to it.startTime,
                    "end_time" to it.endTime, "classroom" to it.classroom)
            } }
        else -> 404 to mapOf("status" to "error", "message" to "No existe $endpoint")
    }
}
