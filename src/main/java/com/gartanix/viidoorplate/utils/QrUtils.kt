package com.gartanix.viidoorplate.utils

class QrUtils
