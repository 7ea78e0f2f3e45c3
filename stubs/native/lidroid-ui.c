/* Stand-in for the native library "lidroid-ui" that MainActivity loads. Nothing calls its init, so it is empty. */
