package extensions

/** 1 for true, 0 for false (the analytics value of a yes/no parameter). */
fun Boolean.toInt(): Int = if (this) 1 else 0

/** "1" for true, "0" for false: a flag as analytics parameters carry it, in text. */
fun Boolean.toFlag(): String = if (this) "1" else "0"
