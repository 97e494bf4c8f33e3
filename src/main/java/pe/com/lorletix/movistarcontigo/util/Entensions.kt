package pe.com.lorletix.movistarcontigo.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Infla un layout usando este ViewGroup como padre
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
