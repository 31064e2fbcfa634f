package app.qrcode

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no ViewHolder methods of its own.
 */
class BelnoVioCodeAdapter : RecyclerView.Adapter<Any>(){
}
