/*
 * Declares an activity that adds nothing to AppCompatActivity's default behaviour.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import androidx.appcompat.app.AppCompatActivity

class Home2Activity : AppCompatActivity()
