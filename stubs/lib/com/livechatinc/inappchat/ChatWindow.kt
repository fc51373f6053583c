// Stand-in for the LiveChat chat window library (com.livechatinc.inappchat), which no registry
// serves: the configuration, listener and view types LiveChatFragment uses, with only the members it
// calls. The chat service behind it can't be had, so the view stays an empty frame: init reports the
// window as initialized, hideChatWindow hides the frame and reports the window hidden, showChatWindow
// shows it again and reports it shown.
package com.livechatinc.inappchat

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.livechatinc.inappchat.models.NewMessageModel

class ChatWindowConfiguration private constructor(val licenceNumber: String?) {
    class Builder {
        private var licenceNumber: String? = null

        fun setLicenceNumber(licenceNumber: String?): Builder = apply { this.licenceNumber = licenceNumber }

        fun build(): ChatWindowConfiguration = ChatWindowConfiguration(licenceNumber)
    }
}

/** Kinds of chat window error; the stand-in raises none. */
enum class ChatWindowErrorType

interface ChatWindowEventsListener {
    fun onWindowInitialized()
    fun onChatWindowVisibilityChanged(visible: Boolean)
    fun onNewMessage(message: NewMessageModel?, windowVisible: Boolean)
    fun onRequestAudioPermissions(permissions: Array<String>?, requestCode: Int)
    fun onError(errorType: ChatWindowErrorType?, errorCode: Int, errorDescription: String?): Boolean
    fun handleUri(uri: Uri?): Boolean
}

interface ChatWindowView {
    fun setEventsListener(listener: ChatWindowEventsListener?)
    fun init(configuration: ChatWindowConfiguration)
    fun hideChatWindow()
    fun showChatWindow()
}

class ChatWindowViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ChatWindowView {

    private var listener: ChatWindowEventsListener? = null

    override fun setEventsListener(listener: ChatWindowEventsListener?) {
        this.listener = listener
    }

    override fun init(configuration: ChatWindowConfiguration) {
        listener?.onWindowInitialized()
    }

    override fun hideChatWindow() {
        if (visibility == GONE) return
        visibility = GONE
        listener?.onChatWindowVisibilityChanged(false)
    }

    override fun showChatWindow() {
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        listener?.onChatWindowVisibilityChanged(true)
    }
}
