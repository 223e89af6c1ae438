/*
 * Carries a required token and an optional ConfigRequest and LoadModel between screens under the
 * keys "token", "datosGenerales" and "loadModel". toBundle and toSavedStateHandle write those
 * keys, and fromBundle and fromSavedStateHandle read them back. An absent optional key becomes
 * null, while an absent or null token throws IllegalArgumentException. For example, a Bundle
 * holding only "token" = "abc" yields YapeFragmentArgs("abc", null, null). The four methods must
 * use the same key strings, or values written by one side come back as null or as an exception.
 */
package com.selrinix.selrinix_pw_sdk.ui.yape

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import java.io.Serializable

data class YapeFragmentArgs(
    val token: String,
    val datosGenerales: ConfigRequest? = null,
    val loadModel: LoadModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the value, so Parcelable wins when ConfigRequest
        // implements both interfaces. If it implements neither, no "datosGenerales" entry is
        // written, and fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)
        ) {
            // A null value is still stored under the key, so containsKey is true on the reading
            // side and the read returns null.
            result.putParcelable("datosGenerales", this.datosGenerales as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.putSerializable("datosGenerales", this.datosGenerales as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.putParcelable("loadModel", this.loadModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result.putSerializable("loadModel", this.loadModel as Serializable?)
        }
        // Keys are distinct, so the order of the puts does not affect the result.
        result.putString("token", this.token)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Fills a fresh handle with the same keys and the same Parcelable-first choice as
        // toBundle, so fromSavedStateHandle can read it back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result["datosGenerales"] = this.datosGenerales as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result["datosGenerales"] = this.datosGenerales as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result["loadModel"] = this.loadModel as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(LoadModel::class.java)) {
            result["loadModel"] = this.loadModel as Serializable?
        }
        result["token"] = this.token
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YapeFragmentArgs {
            // Custom Parcelables in the bundle are unmarshalled with this class loader. Without
            // it, reading ConfigRequest or LoadModel can fail to find their classes.
            bundle.classLoader = YapeFragmentArgs::class.java.classLoader
            val __datosGenerales : ConfigRequest?
            if (bundle.containsKey("datosGenerales")) {
                // The interface check only matters when the key is present, so an absent key gives
                // null even for a type that could not be stored.
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    // The cast throws ClassCastException if a value of another type sits under the
                    // key.
                    __datosGenerales = bundle.get("datosGenerales") as ConfigRequest?
                } else {
                    throw UnsupportedOperationException(ConfigRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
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
                // getString returns null both for a stored null and for a non-String value, so
                // either case fails the check below.
                __token = bundle.getString("token")
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Token has no default, so a bundle without it fails here rather than building
                // args with a missing token.
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return YapeFragmentArgs(__token, __datosGenerales, __loadModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YapeFragmentArgs {
            val __datosGenerales : ConfigRequest?
            if (savedStateHandle.contains("datosGenerales")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    __datosGenerales = savedStateHandle.get<ConfigRequest?>("datosGenerales")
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
                    __loadModel = savedStateHandle.get<LoadModel?>("loadModel")
                } else {
                    throw UnsupportedOperationException(LoadModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loadModel = null
            }
            val __token : String?
            if (savedStateHandle.contains("token")) {
                // The expected type String? is inferred from __token, and a stored null falls
                // through to the exception below.
                __token = savedStateHandle["token"]
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in constructor order (token, datosGenerales, loadModel), matching
            // fromBundle.
            return YapeFragmentArgs(__token, __datosGenerales, __loadModel)
        }
    }
}
