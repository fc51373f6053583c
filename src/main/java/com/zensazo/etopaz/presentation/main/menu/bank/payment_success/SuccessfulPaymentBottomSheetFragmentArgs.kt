/*
 * Turns a navigation Bundle into six required, non-null String arguments for the
 * successful-payment bottom sheet. The companion's fromBundle reads each key in turn and throws
 * IllegalArgumentException at the first one that is absent or null, so callers get either a fully
 * populated instance or an exception.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.payment_success

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances are equal only when all six strings match.
 */
data class SuccessfulPaymentBottomSheetFragmentArgs (
    val orderId:String,
    val createdDate:String,
    val amount:String,
    val paymentType:String,
    val paymentStatus:String,
    val providerType:String

): NavArgs{

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SuccessfulPaymentBottomSheetFragmentArgs {
            // Sets the class loader that the Bundle uses when it unparcels its values, before any
            // key is read.
            bundle.setClassLoader(SuccessfulPaymentBottomSheetFragmentArgs::class.java.classLoader)
            val __orderId : String
            // Checking containsKey first separates two failures: an absent orderId gives the
            // "missing" message, while a key mapped to null gives the "non-null" message.
            if(bundle.containsKey("orderId")){
                // Bundle.getString also returns null when the stored value is not a String, so an
                // Int stored under "orderId" ends here too.
                __orderId = bundle.getString("orderId")?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val __createdDate : String
            if(bundle.containsKey("createdDate")){
                __createdDate = bundle.getString("createdDate")?: throw IllegalArgumentException("Argument \"createdDate\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"createdDate\" is missing and does not have an android:defaultValue")
            }

            val __amount : String
            // The amount stays text; it is never parsed as a number, so any string, including an
            // empty one, is accepted.
            if(bundle.containsKey("amount")){
                __amount = bundle.getString("amount")?: throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            val __paymentType : String
            if(bundle.containsKey("paymentType")){
                __paymentType = bundle.getString("paymentType")?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }

            val __paymentStatus : String
            if(bundle.containsKey("paymentStatus")){
                __paymentStatus = bundle.getString("paymentStatus")?: throw IllegalArgumentException("Argument \"paymentStatus\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue")
            }

            val __providerType : String
            if(bundle.containsKey("providerType")){
                __providerType = bundle.getString("providerType")?: throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional and all of type String, so swapping two of them would still
            // compile but put values in the wrong fields.
            return SuccessfulPaymentBottomSheetFragmentArgs(__orderId, __createdDate, __amount, __paymentType, __paymentStatus, __providerType)
        }
    }
}
