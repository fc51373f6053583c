// Stand-in for the LiveChat library's new-message model (see ../ChatWindow.kt): its text only.
package com.livechatinc.inappchat.models

class NewMessageModel(val text: String?)
