/*
 * Drives the bank deposit and withdrawal screens: it holds the form inputs (amount, mobile number,
 * bonus code, holder name) in StateFlows, checks them on each edit, and passes the amount to the
 * use case for the chosen payment provider. Each make* method first requires an accepted amount,
 * then runs its use case in viewModelScope. Loading callbacks toggle isLoading, and results go out
 * through one-shot SingleLiveEvents; some paths also raise unauthorized network errors as a
 * separate event. Two helpers turn provider responses into form-encoded text or a query URL. The
 * on*Changed handlers are the only writers of the amount, so they must run before any make* call.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.common.util.exceptions.NetworkException
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.account.PaymentMethod
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.DepositCibPayResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.Item
import com.zensazo.etopaz.data.remote.dto.menu.bank.M10WithDrawResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.MakeWithDrawM10UseCase
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawAzeriCardResponse
import com.zensazo.etopaz.data.remote.dto.menu.bank.WithDrawCibPayResponse
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.account.GetPaymentMethodsUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.CheckOrderStatusUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.DepositWithAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeDepositCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.MakeWithdrawCibPayUseCase
import com.zensazo.etopaz.domain.use_case.menu.bank.WithDrawAzeriCardUseCase
import com.zensazo.etopaz.domain.use_case.validation.ValidateMobileNumberUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

@HiltViewModel
class DepositWithdrawViewModel @Inject constructor(
    val dataStoreManager: DataStoreManager,
    private val makeDepositCibPayUseCase: MakeDepositCibPayUseCase,
    private val checkOrderStatusUseCase: CheckOrderStatusUseCase,
    private val makeWithdrawCibPayUseCase: MakeWithdrawCibPayUseCase,
    private val makeWithDrawM10UseCase: MakeWithDrawM10UseCase,
    private val accountDataUserUseCase: AccountDataUserUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val depositWithAzeriCardUseCase: DepositWithAzeriCardUseCase,
    private val withDrawAzeriCardUseCase: WithDrawAzeriCardUseCase
) : ViewModel() {



    /**
     * Set true by each use case's onLoading and false by its onLoadingFinished, so overlapping
     * requests share one flag.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Null until getUserData succeeds; a later success replaces it.
     */
    private val _userAccount = MutableStateFlow<UserAccountDto?>(null)
    val userAccount: StateFlow<UserAccountDto?> = _userAccount.asStateFlow()

    val validateMobileNumberUseCase = ValidateMobileNumberUseCase()

    /**
     * Written only when an M10 withdrawal succeeds, just before its event is posted, so observers
     * of withDrawM10SuccessEvent can read the provider that was used.
     */
    var providerTypeState: String? = null
    /**
     * Null until getPaymentMethods gets a result; postValue is used because the use case callback
     * may not run on the main thread.
     */
    private val _paymentMethods = MutableLiveData<List<PaymentMethod>?>(null)
    val paymentMethods: LiveData<List<PaymentMethod>?>
        get() = _paymentMethods

    /**
     * SingleLiveEvent fields deliver each response once, so a screen that resubscribes after a
     * configuration change does not repeat the navigation or dialog.
     */
    private val _depositAzeriCardSuccessEvent = SingleLiveEvent<DepositAzeriCardResponse>()
     val depositAzeriCardSuccessEvent: LiveData<DepositAzeriCardResponse> = _depositAzeriCardSuccessEvent

    private val _depositCibSuccessEvent = SingleLiveEvent<DepositCibPayResponse>()
    val depositCibSuccessEvent: LiveData<DepositCibPayResponse> = _depositCibSuccessEvent

    private val _withDrawCibSuccessEvent = SingleLiveEvent<WithDrawCibPayResponse>()
    val withDrawCibSuccessEvent: LiveData<WithDrawCibPayResponse> = _withDrawCibSuccessEvent

    private val _withDrawM10SuccessEvent = SingleLiveEvent<M10WithDrawResponse>()
    val withDrawM10SuccessEvent: LiveData<M10WithDrawResponse> = _withDrawM10SuccessEvent


    private val _withdrawAzeriCardSuccessEvent = SingleLiveEvent<WithDrawAzeriCardResponse>()
     val withdrawAzeriCardSuccessEvent: LiveData<WithDrawAzeriCardResponse> = _withdrawAzeriCardSuccessEvent

    private val _checkDepositStatus = SingleLiveEvent<DepositCibPayResponse>()
    val checkDepositStatus: LiveData<DepositCibPayResponse> = _checkDepositStatus

    /**
     * Set to true only by the CibPay deposit and withdrawal and M10 flows when the error is a
     * NetworkException.UnauthorizedException.
     */
    private val _unAuthrorizedError = SingleLiveEvent<Boolean>()
    val unAuthrorizedError: LiveData<Boolean> = _unAuthrorizedError

    /**
     * Null means no amount has been accepted yet; every make* method refuses to run while it is
     * null.
     */
    private val _amount = MutableStateFlow<Double?>(null)
    val amount: StateFlow<Double?> = _amount.asStateFlow()

    /**
     * The last accepted raw text, kept apart from the parsed value so the button-state flows can
     * test for an empty field.
     */
    private val _amountText = MutableStateFlow("")
    val amountText: StateFlow<String> = _amountText.asStateFlow()

    /**
     * Holds a string resource id, not text; null means no error is shown.
     */
    private val _amountError = MutableStateFlow<Int?>(null)
    val amountError: StateFlow<Int?> = _amountError.asStateFlow()

    private val _mobileNumber = MutableStateFlow("")
    val mobileNumber: StateFlow<String> = _mobileNumber.asStateFlow()

    private val _mobileNumberError = MutableStateFlow<Int?>(null)
    val mobileNumberError: StateFlow<Int?> = _mobileNumberError.asStateFlow()

    private val _mobileNumberPrefixIndex = MutableStateFlow(0)
    val mobileNumberPrefixIndex: StateFlow<Int> = _mobileNumberPrefixIndex.asStateFlow()

    private val _bonusCode = MutableStateFlow("")
    val bonusCode: StateFlow<String> = _bonusCode.asStateFlow()

    private val _nameSurname = MutableStateFlow("")
    val nameSurname: StateFlow<String> = _nameSurname.asStateFlow()



    /**
     * Filled from the CibPay withdrawal response and reset to null by clearStates.
     */
    var withDrawTransactionId: String? = null


     fun createWithdrawPostData(item: Item?): String {

        // A null item or a null Amount gives "0"; every other missing field becomes an empty
        // string, so all seven keys are always present.
        val amount = item?.Amount?.toString() ?: "0"

        val formData = listOf(
            "Amount" to amount,
            "RedirectLink" to (item?.RedirectLink ?: ""),
            "Cur" to (item?.Cur ?: ""),
            "Signature" to (item?.Signature ?: ""),
            "Merchant" to (item?.Merchant ?: ""),
            "SRN" to (item?.SRN ?: ""),
            "ReceiverCredentials" to (item?.ReceiverCredentials ?: "")
        )

        // Produces an application/x-www-form-urlencoded body, with values encoded as UTF-8: a
        // space becomes "+", and "&" becomes "%26".
        return formData.joinToString("&") { (key, value) ->
            "$key=${java.net.URLEncoder.encode(value, "UTF-8")}"
        }
    }

    fun loadAzeriCardDepozitUrl(data : DepositAzeriCardResponse?): String {

        // mapOf keeps insertion order, so the query lists the keys in the order written here. When
        // data is null, AMOUNT becomes the text "null" (Kotlin's toString on a null receiver),
        // while the other keys are empty.
        val formData = mapOf(
            "AMOUNT" to data?.AMOUNT.toString(),
            "COUNTRY" to (data?.COUNTRY ?: ""),
            "CURRENCY" to (data?.CURRENCY ?: ""),
            "DESC" to (data?.DESC ?: ""),
            "EMAIL" to (data?.EMAIL ?: ""),
            "LANG" to (data?.LANG ?: ""),
            "MERCH_GMT" to (data?.MERCH_GMT ?: ""),
            "MERCH_NAME" to (data?.MERCH_NAME ?: ""),
            "MERCH_URL" to (data?.MERCH_URL ?: ""),
            "NONCE" to (data?.NONCE ?: ""),
            "ORDER" to (data?.ORDER ?: ""),
            "P_SIGN" to (data?.P_SIGN ?: ""),
            "TERMINAL" to (data?.TERMINAL ?: ""),
            "TIMESTAMP" to (data?.TIMESTAMP ?: "")
        )

        val baseUrl = "https://mpi.3dsecure.az/cgi-bin/cgi_link"
        val urlBuilder = StringBuilder(baseUrl)
        urlBuilder.append("?")
        // Pairs are joined as key=value with the values as given, without encoding.
        urlBuilder.append(formData.entries.joinToString("&") { "${it.key}=${it.value}" })

        return urlBuilder.toString()
    }
    fun getPaymentMethods() {

        getPaymentMethodsUseCase(
            scope = viewModelScope,
            onSuccess = {
                _paymentMethods.postValue(it)
                println("payment methods: $it")

            }
        )
    }

    private fun getNameSurname() {

        // Runs once from init; if no stored user data exists, nameSurname stays "".
        viewModelScope.launch {
            val userData = dataStoreManager.userData()
            userData?.let {
                _nameSurname.value = "${it.name} ${it.surname}"
            }
        }
    }

    // Blocks the caller until the stored language index has been read.
    fun getDefLanguage(): Language {
        val lang = runBlocking {
            async {
                // firstOrNull returns null if the flow ends without emitting, and that null goes
                // straight to Language.from.
                dataStoreManager.getLangIndex().firstOrNull()

            }.await()
        }
        return Language.from(index = lang)
    }



    fun getUserData() {
        // Only the success path acts here; loading and errors are ignored, so userAccount simply
        // keeps its previous value on failure.
        accountDataUserUseCase(
            scope = viewModelScope,
            params = Unit,
            onLoading = {},
            onSuccess = { user ->
                viewModelScope.launch {
                    _userAccount.update {
                        user
                    }
                }
            },
            onError = {},
            onLoadingFinished = {}
        )
    }

    fun checkDepositCibPayStatus(orderId: String) {
        // The result goes to a one-shot event, so each status check is delivered to the observer
        // at most once.
        checkOrderStatusUseCase(
            scope = viewModelScope,
            params = CheckOrderStatusUseCase.Params(orderId),
            onLoading = {

            },
            onSuccess = {
                _checkDepositStatus.value = it
            },
            onLoadingFinished = {}
        )
    }

    fun clearStates() {
        // StateFlow writes are thread-safe, so running on the IO dispatcher is allowed.
        // amountError, bonusCode and the mobile fields are not reset here.
        viewModelScope.launch(Dispatchers.IO) {
            _amountText.update { "" }
            _amount.update { null }
            _amount.update { null }
            withDrawTransactionId = null
        }
    }

    fun makeDepositCibPay() {
        // This check is what makes the amount.value!! below non-null at call time.
        if (_amount.value == null) {
            _amountError.value = R.string.text_amount_is_not_valid
            return
        } else {
            _amountError.value = null
        }

        makeDepositCibPayUseCase(
            scope = viewModelScope,
            params = MakeDepositCibPayUseCase.Params(amount = amount.value!!, promotionCode = bonusCode.value),
            onSuccess = {
                _depositCibSuccessEvent.value = it
            },
            onError = {
                if (it is NetworkException.UnauthorizedException) {
                    _unAuthrorizedError.value = true
                }
            },
            onLoading = {
                _isLoading.value = true
            },
            onLoadingFinished = {
                _isLoading.value = false
            }
        )
    }

    fun makeWithdrawAzeriCard() {
        if (_amount.value == null) {
            _amountError.value = R.string.text_amount_is_not_valid
            return
        } else {
            _amountError.value = null
        }

        // The bonusCode input is sent as receiverCredentials. isButtonEnabledWithdrawCard also
        // requires it to be non-empty, so on this screen that field holds the card credentials.
        withDrawAzeriCardUseCase(
            scope = viewModelScope,
            params = WithDrawAzeriCardUseCase.Params(amount = amount.value!!, receiverCredentials = bonusCode.value),
            onLoading = {
                _isLoading.value = true
            },
            onSuccess = {
                _withdrawAzeriCardSuccessEvent.value = it

                Log.d("saboo", it.toString())

            },
            onLoadingFinished = {
                _isLoading.value = false
            }
        )
    }

    fun makeDepositAzeriCard() {
        if ((_amount.value == null) ){
            _amountError.value = R.string.text_amount_is_not_valid
            return
        } else {
            _amountError.value = null
        }

        depositWithAzeriCardUseCase(
            scope = viewModelScope,
            params = DepositWithAzeriCardUseCase.Params(amount = amount.value!!, promotionCode = bonusCode.value),
            onSuccess = {
                Log.d("sabo", it.toString())
                _depositAzeriCardSuccessEvent.value = it

            },
            onLoading = {

                _isLoading.value = true
            },
            onLoadingFinished = {

                _isLoading.value = false
            }
        )
    }

    /**
     * Unlike the other make* methods, a valid amount does not clear amountError here; it keeps
     * whatever the last onWithdrawAmountChanged set.
     */
    fun makeWithDraawCibPay() {
        if (_amount.value == null) {
            _amountError.value = R.string.text_amount_is_not_valid
            return
        }

        makeWithdrawCibPayUseCase(
            scope = viewModelScope,
            params = MakeWithdrawCibPayUseCase.Params(amount = amount.value!!, promotionCode = bonusCode.value),
            onSuccess = {
                _withDrawCibSuccessEvent.value = it
                withDrawTransactionId = it?.transactionId
            },
            onError = {
                if (it is NetworkException.UnauthorizedException) {
                    _unAuthrorizedError.value = true
                }
            },
            onLoading = {
                _isLoading.value = true
            },
            onLoadingFinished = {
                _isLoading.value = false
            }
        )
    }

    fun makeWithDrawM10(providerType: String) {
        if (_amount.value == null) {
            _amountError.value = R.string.text_amount_is_not_valid
            return
        }
        else
            _amountError.value = null

        makeWithDrawM10UseCase(
            scope = viewModelScope,
            params = MakeWithDrawM10UseCase.Params(amount = amount.value!!),
            onSuccess = {
                providerTypeState =  providerType
                _withDrawM10SuccessEvent.value = it!!
            },
            onError = {
                if (it is NetworkException.UnauthorizedException) {
                    _unAuthrorizedError.value = true
                }
            },
            onLoading = {
                _isLoading.value = true
            },
            onLoadingFinished = {
                _isLoading.value = false
            }
        )
    }

    fun onAmountChanged(amount: String) {

        // Input that does not parse falls back to 0.0, which the range check below then accepts.
        val doubleAmount = amount.toDoubleOrNull() ?: 0.0

        // Only plain digits with no leading zero, up to one million, are accepted. For example,
        // "250" stores 250.0, while "12.5" and "05" are ignored and leave the previous amount in
        // place. An empty string passes every test, so clearing the field stores "" and 0.0 rather
        // than null.
        if (amount.all { char -> char.isDigit() } && !amount.startsWith("0") && doubleAmount <= 1000000.0) {
            _amountError.value = null
            _amountText.value = amount
            _amount.value = doubleAmount
        }
    }




    fun onWithdrawAmountChanged(amount: String) {
        val doubleAmount = amount.toDoubleOrNull() ?: 0.0

        // Same rules as onAmountChanged with a 19999 ceiling, but a rejection also sets the error.
        // For example, "20000" shows the maximum-amount message and keeps the old amount.
        if (amount.all { char -> char.isDigit() } && !amount.startsWith("0") && doubleAmount <= 19999.0) {
            _amountError.value = null
            _amountText.value = amount
            _amount.value = doubleAmount
        } else {
            _amountError.value = R.string.text_withdraw_amount_maxiumum_valid_19_000k
        }
    }

    fun onPrefixChanged(index: Int) {
        _mobileNumberPrefixIndex.value = index
    }

    fun onMobileNumberChanged(mobileNumber: String) {
        // The raw text is always stored. The validator's errorMessage decides validity, and null
        // means the number is valid.
        _mobileNumber.value = mobileNumber

        _mobileNumberError.value = validateMobileNumberUseCase(mobileNumber).errorMessage
    }

    fun isUsersFirstDeposit(block: (Boolean) -> Unit) {
        // The block runs inside viewModelScope, on the main dispatcher, after the stored data is
        // read. It receives true only when user data exists and isDeposited is false, and false
        // when there is no user data.
        viewModelScope.launch {
            dataStoreManager
                .userData()
                .let {
                    block(it != null && !it.isDeposited)
                }
        }
    }

    /**
     * combine emits once every source has a value; StateFlows always have one, so collectors get a
     * state at once. This is a cold Flow, so each collector recomputes it. For example, amount
     * "100" with mobile number "501234567" and no error gives true.
     */
    val isButtonEnabledWithdrawCash = combine(
        amountText,
        mobileNumber,
        mobileNumberError
    ) { amount, mobileNumber, mobileNumberError ->
        amount.isNotEmpty() && amount.toDoubleOrNull() != null && mobileNumber.isNotEmpty() && mobileNumberError == null
    }

    /**
     * The trailing comma selects the two-flow combine overload; true needs a numeric amount text
     * and a non-empty bonus code.
     */
    val isButtonEnabledWithdrawCard = combine(
        amountText,
        bonusCode,
    ) { amount, bonusCode ->
        amount.isNotEmpty() && amount.toDoubleOrNull() != null && bonusCode.isNotEmpty()
    }


    /**
     * Kotlin runs this after all property initializers above it, so the flows written by
     * getNameSurname already exist.
     */
    init {
        getNameSurname()
    }

}
