// Stand-in for the play-mode enum of the WelveRio (dotLottie) native player binding
// (com.welverio.dlplayer), which src/main/java does not contain and no registry serves.
package com.welverio.dlplayer

enum class Mode {
    FORWARD,
    REVERSE,
    BOUNCE,
    REVERSE_BOUNCE
}
