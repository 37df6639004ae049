/*
 * Drives MainActivity end to end under Robolectric, with the API served by ApiStub. Private
 * helpers type into fields and press buttons found by their visible text. waitFor polls the
 * semantics tree until a text appears, because screens change only after the stubbed calls return.
 * Each test chains these helpers (log in or register, open a screen) and then asserts on texts, on
 * screen positions or on the latest toast recorded by ShadowToast. Users and grades changed by one
 * test stay in the ApiStub object's memory.
 */
package com.example.los_chatos

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.example.los_chatos.stubs.ApiStub
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Polls for up to 10 seconds until at least one node shows exactly this text, and throws on
 * timeout. Several matches are accepted here, unlike onNodeWithText, which fails unless exactly
 * one node matches.
 */
private fun AndroidComposeTestRule<*, *>.waitFor(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/*
 * Each job run from MainActivity against the API stand-in of stubs/. The test dispatcher is a
 * standard one, so that effects resume on the UI thread after a network call, as they do on a device.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * The base URL is computed lazily, so the server starts once for the ApiStub object and sets
     * the system property while this test instance is built. That happens before the rule launches
     * MainActivity.
     */
    private val api = ApiStub.start()

    /**
     * The get: target puts the annotation on the property's getter, which is where JUnit looks for
     * rules.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    // Closing the activity inside the test keeps a text field that is still focused from leaving
    // the next test's activity unable to idle.
    @After
    fun closeActivity() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        rule.waitForIdle()
    }

    /**
     * Waits for the semester 2024-I to appear on the login screen before typing, so the form is in
     * place. It does not wait for the login result; each caller waits for the screen it expects.
     */
    private fun logIn(username: String, password: String) {
        rule.waitFor("2024-I")
        rule.onNodeWithText("Usuario").performTextInput(username)
        rule.onNodeWithText("Contraseña").performTextInput(password)
        rule.onNodeWithText("Ingresar").performClick()
    }

    /** Logs in as the admin and waits for the dashboard's student list. */
    private fun logInAsAdmin() {
        // These credentials give the admin role, and María López is a student in the list the
        // dashboard loads after login.
        logIn("admin", "admin123")
        rule.waitFor("María López")
    }

    /** Logs in as jperez and opens one of the welcome screen's ways, waiting for what it shows. */
    private fun openAsStudent(button: String, shows: String) {
        logIn("jperez", "clave1")
        // The welcome screen appears only after the login call returns, so the button is awaited
        // before it is clicked.
        rule.waitFor(button)
        rule.onNodeWithText(button).performClick()
        rule.waitFor(shows)
    }

    /**
     * Fills the form in one go without waiting for any result; callers wait for the screen or the
     * toast that follows. Each label must match exactly one node at that moment, or onNodeWithText
     * fails.
     */
    private fun register(username: String, fullName: String, email: String, password: String) {
        rule.onNodeWithText("Crear una cuenta").performClick()
        rule.onNodeWithText("Usuario").performTextInput(username)
        rule.onNodeWithText("Nombre completo").performTextInput(fullName)
        rule.onNodeWithText("Correo electrónico").performTextInput(email)
        rule.onNodeWithText("Contraseña").performTextInput(password)
        rule.onNodeWithText("Registrarse").performClick()
    }

    /**
     * Must run before anything that needs a semester. Clicking a student on the dashboard without
     * one only shows a toast, as studentTappedWithoutASemesterGivesTheToast checks.
     */
    private fun pickSemester(semester: String) {
        // The menu stays shut while the semesters load.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Cargando...").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Semestre").performClick()
        // The semester text has to appear exactly once once the menu is open, or the click fails.
        rule.onNodeWithText(semester).performClick()
    }

    @Test
    fun startsOnTheLoginScreen() {
        rule.waitFor("2024-I")
        rule.onNodeWithText("Iniciar Sesión").assertExists()
        // Prints the semantics tree and the stub's URL for diagnosis; the assertion above is this
        // test's only check.
        println("MainActivity against $api shows:\n" + rule.onRoot().printToString())
    }

    @Test
    fun studentLogsInToTheWelcomeScreen() {
        logIn("jperez", "clave1")
        rule.waitFor("¡Hola, jperez!")
        rule.onNodeWithText("Semestre: 2024-I").assertExists()
    }

    @Test
    fun adminLogsInToTheDashboard() {
        logInAsAdmin()
        rule.onNodeWithText("Administrador: admin").assertExists()
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheMessage() {
        logIn("jperez", "otra")
        // The stub answers a wrong password with this message, and the login title must still be
        // there afterwards.
        rule.waitFor("Usuario o contraseña incorrectos")
        rule.onNodeWithText("Iniciar Sesión").assertExists()
    }

    @Test
    fun newUserRegistersAndLogsIn() {
        register("rtorres", "Rosa Torres", "rtorres@loschatos.edu", "clave3")
        rule.waitFor("Iniciar Sesión")
        // Read after the login screen is back, by which time the toast about the registration has
        // been shown.
        assertEquals("¡Registro exitoso! Por favor, inicia sesión.", ShadowToast.getTextOfLatestToast())
        logIn("rtorres", "clave3")
        // Works only because the stub stored rtorres in memory at registration.
        rule.waitFor("¡Hola, rtorres!")
    }

    @Test
    fun registeringATakenUsernameStaysOnTheForm() {
        register("jperez", "Otro Juan", "otro@loschatos.edu", "x")
        // A taken name leaves the app on the same screen, so the test waits for a toast instead of
        // for new text.
        rule.waitUntil(10_000) { ShadowToast.shownToastCount() > 0 }
        assertEquals("El usuario ya existe", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Nombre completo").assertExists()
    }

    @Test
    fun forgotPasswordOpensAndLeadsBack() {
        // This navigation needs no network call, so the next screen is asserted without waiting.
        rule.onNodeWithText("¿Olvidaste tu contraseña?").performClick()
        rule.onNodeWithText("Recuperar contraseña").assertExists()
        rule.onNodeWithText("Volver al inicio de sesión").performClick()
        rule.waitFor("Iniciar Sesión")
    }

    @Test
    fun studentSeesTheSemesterCoursesAndGrades() {
        openAsStudent("Ver mis notas", "Matemáticas")
        rule.onNodeWithText("Profesor: Lucía Gómez").assertExists()
        // Grade values are matched as exact texts, so 17 and 14 must each appear once on the
        // screen.
        rule.onNodeWithText("17").assertExists()
        rule.onNodeWithText("14").assertExists()
    }

    @Test
    fun studentSeesTheScheduleInWeekOrder() {
        openAsStudent("Ver mi horario", "Lunes")
        // A smaller top coordinate means higher on the screen, so Monday's header must lie above
        // Wednesday's.
        val monday = rule.onNodeWithText("Lunes").fetchSemanticsNode().boundsInRoot.top
        val wednesday = rule.onNodeWithText("Miércoles").fetchSemanticsNode().boundsInRoot.top
        assertTrue(monday < wednesday)
        rule.onNodeWithText("Aula: B-202").assertExists()
    }

    @Test
    fun studentSeesTheProfile() {
        openAsStudent("Ver mi perfil", "Correo: jperez@loschatos.edu")
        rule.onNodeWithText("Juan Pérez").assertExists()
    }

    @Test
    fun studentSignsOutToLogin() {
        logIn("jperez", "clave1")
        rule.waitFor("Ver mi perfil")
        // The sign-out control is an icon, found by its content description rather than by text.
        rule.onNodeWithContentDescription("Cerrar sesión").performClick()
        rule.waitFor("Iniciar Sesión")
    }

    @Test
    fun adminChangesAGradeAndSeesTheNewValue() {
        logInAsAdmin()
        // Picked first because a student tap needs a semester (see the toast test below).
        pickSemester("2024-I")
        rule.onNodeWithText("María López").performClick()
        // 11 is María López's grade being edited; it must be the only node with that exact text,
        // or the click fails.
        rule.waitFor("11")
        rule.onNodeWithText("11").performClick()
        // Cleared first, because the typed text would otherwise be added to the existing 11.
        rule.onNodeWithText("Nueva nota").performTextClearance()
        rule.onNodeWithText("Nueva nota").performTextInput("19")
        rule.onNodeWithText("Guardar").performClick()
        // The new value appears only after the stub stores it and the list is read again, so
        // waitFor is needed before the toast is checked.
        rule.waitFor("19")
        assertEquals("Nota actualizada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun studentTappedWithoutASemesterGivesTheToast() {
        logInAsAdmin()
        rule.onNodeWithText("María López").performClick()
        // Checked right after the click with no wait, because no network call comes before this
        // toast.
        assertEquals("Por favor, selecciona un semestre primero.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportShowsEachStudentsGrades() {
        logInAsAdmin()
        rule.onNodeWithText("Ver Reportes").performClick()
        // The report screen shows this prompt while no semester is picked.
        rule.waitFor("Selecciona un semestre.")
        pickSemester("2024-II")
        // The report lists only users who have enrolments in 2024-II, each titled as name
        // (username).
        rule.waitFor("María López (mlopez)")
        rule.onNodeWithText("Juan Pérez (jperez)").assertExists()
        rule.onNodeWithText("Historia - Lucía Gómez").assertExists()
        rule.onNodeWithText("Parcial: 13").assertExists()
    }
}

/** screens.AdminScreen, opened through its deep link into MainActivity. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AdminScreenTest {
    private val api = ApiStub.start()

    @get:Rule
    val rule = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("loschatos://admin"))
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ),
        StandardTestDispatcher()
    ) { var activity: MainActivity? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    @Test
    fun signOutButtonReturnsToLogin() {
        // The deep link opens the admin screen directly with no login, so it is asserted at once.
        rule.onNodeWithText("Pantalla de Administrador").assertExists()
        rule.onNodeWithText("Cerrar Sesión").performClick()
        rule.waitFor("Iniciar Sesión")
    }
}
