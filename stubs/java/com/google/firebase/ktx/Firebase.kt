// Stand-in for Firebase Remote Config, which cannot be had here: the receiver its Kotlin extensions hang on.
package com.google.firebase.ktx

object Firebase
