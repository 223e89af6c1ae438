/*
 * Holds the navigation arguments for the card fragment: two required strings and two optional
 * model objects, written to and read back from a Bundle or a SavedStateHandle under the fixed keys
 * "token", "nameComerce", "datosGenerales" and "loadModel". The to methods write the keys, and the
 * from methods read the same keys, so writers and readers must agree on them. Readers default an
 * absent model key to null and throw IllegalArgumentException when either string is absent or
 * null. The Parcelable and Serializable checks test the declared classes, not the values, so the
 * branch taken is the same on every call.
 */
package com.selrinix.selrinix_pw_sdk.ui.card

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel

import java.io.Serializable

/**
 * token and nameComerce must always be supplied, while the two model objects default to null when
 * omitted.
 */
data class CardFragmentArgs(
    val token: String,
    val nameComerce: String,
    val datosGenerales: ConfigRequest? = null,
    val loadModel: LoadModel? = null
) : NavArgs {
    /**
     * Each cast below runs only in the branch where isAssignableFrom has already confirmed that
     * the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is not written and fromBundle later yields
        // null for it.
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            // A null datosGenerales still writes the key with a null value, so fromBundle finds
            // the key and reads back null.
            result.putParcelable("datosGenerales", this.datosGenerales as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.putSerializable("datosGenerales", this.datosGenerales as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.putParcelable("loadModel", this.loadModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.putSerializable("loadModel", this.loadModel as Serializable?)
        }
        result.putString("token", this.token)
        result.putString("nameComerce", this.nameComerce)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.set("datosGenerales", this.datosGenerales as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.set("datosGenerales", this.datosGenerales as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.set("loadModel", this.loadModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.set("loadModel", this.loadModel as Serializable?)
        }
        result.set("token", this.token)
        result.set("nameComerce", this.nameComerce)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CardFragmentArgs {
            // Points unparcelling at this class's loader so that app-defined Parcelable or
            // Serializable model classes can be resolved when their values are read.
            bundle.classLoader = CardFragmentArgs::class.java.classLoader
            val __datosGenerales : ConfigRequest?
            if (bundle.containsKey("datosGenerales")) {
                // The exception is thrown only when the key is present and the class implements
                // neither interface; an absent key never reaches this check.
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    // The untyped get is cast to the model type, so a null stored value gives
                    // null, and a value of another type fails the cast.
                    __datosGenerales = bundle.get("datosGenerales") as ConfigRequest?
                } else {
                    throw UnsupportedOperationException(ConfigRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to null, the same as the constructor default.
                __datosGenerales = null
            }
            val __loadModel : LoadModel?
            if (bundle.containsKey("loadModel")) {
                if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
                    __loadModel = bundle.get("loadModel") as LoadModel?
                } else {
                    throw UnsupportedOperationException(LoadModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loadModel = null
            }
            val __token : String?
            if (bundle.containsKey("token")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and both cases are rejected just below.
                __token = bundle.getString("token")
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only "token" passes this check and then throws at
                // the nameComerce check.
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val __nameComerce : String?
            if (bundle.containsKey("nameComerce")) {
                __nameComerce = bundle.getString("nameComerce")
                if (__nameComerce == null) {
                    throw IllegalArgumentException("Argument \"nameComerce\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nameComerce\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor order, not the order in
            // which they were read.
            return CardFragmentArgs(__token, __nameComerce, __datosGenerales, __loadModel)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardFragmentArgs {
            val __datosGenerales : ConfigRequest?
            if (savedStateHandle.contains("datosGenerales")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    // The stored object is returned as it was put in, so no class loader step is
                    // needed here, unlike fromBundle.
                    __datosGenerales = savedStateHandle.get("datosGenerales")
                } else {
                    throw UnsupportedOperationException(ConfigRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __datosGenerales = null
            }
            val __loadModel : LoadModel?
            if (savedStateHandle.contains("loadModel")) {
                if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
                    __loadModel = savedStateHandle.get("loadModel")
                } else {
                    throw UnsupportedOperationException(LoadModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loadModel = null
            }
            val __token : String?
            if (savedStateHandle.contains("token")) {
                // As with the bundle, a key that is present but maps to null is rejected on the
                // next line.
                __token = savedStateHandle["token"]
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val __nameComerce : String?
            if (savedStateHandle.contains("nameComerce")) {
                __nameComerce = savedStateHandle["nameComerce"]
                if (__nameComerce == null) {
                    throw IllegalArgumentException("Argument \"nameComerce\" is marked as non-null but was passed a null value")
                }
            } else {
                // Both strings must be present and non-null for the method to return; otherwise it
                // throws before any object is built.
                throw IllegalArgumentException("Required argument \"nameComerce\" is missing and does not have an android:defaultValue")
            }
            return CardFragmentArgs(__token, __nameComerce, __datosGenerales, __loadModel)
        }
    }
}
