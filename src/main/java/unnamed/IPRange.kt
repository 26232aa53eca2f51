package unnamed

data class IPRange(val startIP: String, val endIP: String, val description: String = "") {

  companion object {
    // Packs a dotted IPv4 address into a single numeric value.
    @JvmStatic
    fun ipToLong(ipAddress: String): Long {
      // Fewer than four parts, or a non-numeric part, makes this throw.
      val segments = ipAddress.split(".")
      return segments[0].toLong() shl 24 or
          (segments[1].toLong() shl 16) or
          (segments[2].toLong() shl 8) or
          segments[3].toLong()
    }
  }
}
