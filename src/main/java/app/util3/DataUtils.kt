/*
 * Collects stateless helpers in the companion object of an abstract class, whose six abstract
 * members are left to subclasses. The largest group turns a string-keyed map into bytes and back.
 * toByteArray writes a header and an entry count, then calls writeEntry for each entry to emit a
 * type tag, the value and the key. fromByteArray reverses this, reading each tag and handing it to
 * readEntryValue, with a 10240-byte cap checked on both sides. A second group builds a Compose
 * deletion screen: DeleteScreen observes three LiveData sources, stacks ButtonsContent,
 * CreatedAtLabel and DeleteButton in a scrolling column, and overlays ConfirmDialog while the
 * confirmation flag is true. The rest are independent utilities for index checks, logging,
 * duration formatting, text-selection slicing, Bundle writes and geometry, and the companion holds
 * no fields, so no helper shares state with another.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.AppTheme
import app.theme.ColorTokens
import app.theme.LocalColors as LocalAppColors
import app.theme.LocalDimens as LocalAppDimens
import app.theme.LocalShapes as LocalAppShapes
import app.theme.LocalTypography as LocalAppTypography
import app.theme.border
import app.theme.buttonHeight
import app.theme.contentPadding
import app.theme.divider
import app.theme.hintText
import app.theme.iconSpacing
import app.theme.iconTint
import app.theme.itemSpacing
import app.theme.onAccent
import app.theme.sectionSpacing
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.textSpacing
import app.toolbar.IconStyle as ToolbarIcon
import app.toolbar.ToolbarState
import app.toolbar.TopBar
import app.ui.AppDialog
import app.ui.AppIcon
import app.buttons.ButtonState as DeleteButtonState
import app.ui.DeleteConfirmationContent
import app.ui.appClickable
import ui.icon.IconState
import com.ysocorp.ysonetwork.enums.YNEnumActionError
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The helpers need no instance because they live in the companion; the abstract members at the end
 * are what a concrete subclass must supply.
 */
abstract class DataUtils() {
    companion object {

        /** Returns true if [byte] is not a UTF-8 continuation byte. */
        fun isNotUtf8ContinuationByte(byte: Byte): Boolean =
            (byte.toInt() and 0b11000000).toByte() != 0b10000000.toByte()


        fun putNullString(bundle: Bundle, key: String) {
            bundle.putString(key, null)
        }
        fun putStringValue(bundle: Bundle, key: String, value: String) {
            bundle.putString(key, value)
        }

        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }
        /**
         * Bundle.putStringArrayList takes an ArrayList, so a list that already is one is stored as
         * is and any other List is first copied into a new ArrayList; the key may be null.
         */
        fun putStringListValue(
            bundle: Bundle,
            key: String?,
            value: List<String>
        ) {
            bundle.putStringArrayList(
                key,
                if (value is ArrayList<String>) value else ArrayList(value)
            )
        }
        /**
         * Rounds each edge on its own with roundToInt, so ties go up: (10.5, 2.4, 20.5, 7.6)
         * becomes IntRect(11, 2, 21, 8) and -0.5 becomes 0. A NaN edge makes roundToInt throw
         * IllegalArgumentException.
         */
        fun toRoundedRect(rect: Rect): IntRect = IntRect(
            (rect.left).roundToInt(),
            (rect.top).roundToInt(),
            (rect.right).roundToInt(),
            (rect.bottom).roundToInt()
        )


        fun updateParentElevation(view: View, drawable: H7.j_2) {
            val overlayProvider = drawable.c.c
            // Nothing happens unless drawable.c.c is non-null and its a flag is true.
            if (overlayProvider !== null && overlayProvider.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0f

                // Sums the elevation of each View ancestor and stops at the first parent that is
                // not a View, or at null. A view with no parent leaves the sum at 0.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }

                val state = drawable.c
                // The sum is written into state.m, followed by drawable.r(), only when it differs,
                // so repeated calls on an unchanged hierarchy do nothing. With parents at
                // elevations 4 and 2, the stored value becomes 6.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.r()
                }
            }
        }

        fun setDrawableTint(drawable: Drawable, tintColor: Int) {
            drawable.setTint(tintColor)
        }

        /**
         * The layout is a short header word, short version 1, an int entry count, then per entry a
         * tag byte, the value and the key in modified UTF-8. fromByteArray reads back in that same
         * order.
         */
        fun toByteArray(data: F4.l_2): ByteArray {
            return try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { dataOutputStream ->
                    // Magic number and format version
                    dataOutputStream.writeShort(-21521)
                    dataOutputStream.writeShort(1)
                    // The count goes before the entries so the reader knows how many tag-value-key
                    // triples follow. Each key is cast to String, so a key of another type throws
                    // ClassCastException, which is not caught here.
                    dataOutputStream.writeInt(data.a.size)
                    for ((key, value) in data.a) {
                        writeEntry(dataOutputStream, key as String, value)
                    }
                    dataOutputStream.flush()
                    // The limit is checked only after every entry is written. check throws
                    // IllegalStateException, which passes through the IOException handler below
                    // instead of producing an empty array; fromByteArray applies the same 10240
                    // limit.
                    check(dataOutputStream.size() <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
                    stream.toByteArray()
                }
            } catch (e: IOException) {
                // An IOException, including the UTFDataFormatException that writeUTF throws for a
                // string over 65535 encoded bytes, is logged and becomes an empty array.
                // fromByteArray maps an empty array to F4.l_2.b.
                F4.C_2.d().c(F4.m_2.a, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        /**
         * Tags are 0 for null, 1 to 7 for a single Boolean, Byte, Int, Long, Float, Double or
         * String, and 8 to 14 for arrays of those seven types in the same order. readEntryValue
         * decodes exactly these tags.
         */
        fun writeEntry(
            dataOutputStream: DataOutputStream,
            key: String,
            value: Any?
        ) {
            // A null value is written as tag 0 with no payload, so it costs one byte plus the key.
            if (value == null) {
                dataOutputStream.writeByte(0)
            } else when (value) {
                is Boolean -> {
                    dataOutputStream.writeByte(1)
                    dataOutputStream.writeBoolean(value)
                }
                is Byte -> {
                    dataOutputStream.writeByte(2)
                    dataOutputStream.writeByte(value.toInt())
                }
                is Int -> {
                    dataOutputStream.writeByte(3)
                    dataOutputStream.writeInt(value)
                }
                is Long -> {
                    dataOutputStream.writeByte(4)
                    dataOutputStream.writeLong(value)
                }
                is Float -> {
                    dataOutputStream.writeByte(5)
                    dataOutputStream.writeFloat(value)
                }
                is Double -> {
                    dataOutputStream.writeByte(6)
                    dataOutputStream.writeDouble(value)
                }
                is String -> {
                    dataOutputStream.writeByte(7)
                    dataOutputStream.writeUTF(value)
                }
                else -> @Suppress("UNCHECKED_CAST") if (value is Array<*>) {
                    val valueType: Int
                    // Only the seven boxed array classes get a tag, and any other element class
                    // throws IllegalArgumentException here. A primitive array such as IntArray is
                    // not an Array<*>, so it throws in the else branch below.
                    valueType = when (value::class) {
                        Array<Boolean>::class -> 8
                        Array<Byte>::class -> 9
                        Array<Int>::class -> 10
                        Array<Long>::class -> 11
                        Array<Float>::class -> 12
                        Array<Double>::class -> 13
                        Array<String>::class -> 14
                        else -> throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
                    }
                    dataOutputStream.writeByte(valueType)
                    // Elements follow an int length. A null element in a non-string array is
                    // written as false or zero and reads back as that default, so only string
                    // arrays carry null through the round trip.
                    val arraySize = (value as Array<Any?>).size
                    dataOutputStream.writeInt(arraySize)
                    for (i in value) {
                        when (valueType) {
                            8 -> dataOutputStream.writeBoolean(i as? Boolean ?: false)
                            9 -> dataOutputStream.writeByte((i as? Byte ?: 0).toInt())
                            10 -> dataOutputStream.writeInt(i as? Int ?: 0)
                            11 -> dataOutputStream.writeLong(i as? Long ?: 0L)
                            12 -> dataOutputStream.writeFloat(i as? Float ?: 0.0f)
                            13 -> dataOutputStream.writeDouble(i as? Double ?: 0.0)
                            // Null strings are written as a sentinel value
                            14 -> dataOutputStream.writeUTF(i as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                        }
                    }
                } else {
                    throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
                }
            }
            // The key is written last, after the payload, which is why fromByteArray reads the tag
            // and value before calling readUTF for the key.
            dataOutputStream.writeUTF(key)
        }

        /**
         * Takes the rectangle returned by T0.y_2.f(coordinates, true) and passes only its top-left
         * and bottom-right corners through coordinates.m. The result is the rectangle spanned by
         * those two mapped points.
         */
        fun readRect(coordinates: LayoutCoordinates): Rect {
            val bounds = T0.y_2.f(coordinates, true)
            val topLeft = coordinates.m(bounds.topLeft)
            val bottomRight = coordinates.m(Offset(bounds.right, bounds.bottom))
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        /**
         * A non-null error is turned into an index by looking up its ordinal in a switch-map
         * array; a null error uses index -1.
         */
        fun toActionResult(error: YNEnumActionError?): n5.a_2 {
            val index = if (error == null) {
                -1
            } else {
                com.velvovik.adapters.ysonetwork.c_2.`$SwitchMap$com$ysocorp$ysonetwork$enums$YNEnumActionError`[error.ordinal]
            }
            // Indexes 1 to 3 return the existing values n5.a_2.d, e and g, 4 and 5 build new ones
            // with the arguments shown, and -1 or any other index falls through to n5.a_2(0,
            // null).
            return when (index) {
                1 -> n5.a_2.d
                2 -> n5.a_2.e
                3 -> n5.a_2.g
                4 -> n5.a_2(10, null)
                5 -> n5.a_2(0, "Invalid request")
                else -> n5.a_2(0, null)
            }
        }
        /**
         * The box fills the width and takes its height from the aspect ratio, so a box 396.27907
         * dp wide is 100 dp tall. ContentScale.Crop scales the image to cover the box and clips
         * whatever overflows.
         */
        @Composable
        fun IconContent() {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(3.9627907f)
            ) {
                Image(
                    painter = painterResource(id = 2131231492),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        /**
         * The icon, title and body are centred in one column, with contentPadding between image
         * and title and textSpacing between the two texts.
         */
        @Composable
        fun ButtonsContent(modifier: Modifier = Modifier) {
            Box(modifier = modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconContent()
                    Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                    Text(
                        text = stringResource(2132017847),
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    Spacer(Modifier.height(AppTheme.dimens.textSpacing))
                    Text(
                        text = stringResource(2132017843),
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
        /**
         * The confirmation flag starts as false and the date as an empty string, so the first
         * composition shows no dialog and the label shows "-" until a date arrives. Each callback
         * is passed straight to the part that triggers it.
         */
        @Composable
        fun DeleteScreen(
            modifier: Modifier,
            deleteButtonStateLiveData: LiveData<DeleteButtonState>,
            showDeleteConfirmationLiveData: LiveData<Boolean>,
            createdAtDateLiveData: LiveData<String>,
            onBack: () -> Unit,
            onDelete: () -> Unit,
            onDismiss: () -> Unit,
            onConfirm: () -> Unit,
        ) {
            val isDialogVisible by showDeleteConfirmationLiveData.observeAsState(false)
            val createdAt by createdAtDateLiveData.observeAsState("")

            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color(LocalAppColors.current.background().toULong()), RectangleShape)
            ) {
                // The top bar sits outside the scrolling column, so it stays fixed while the
                // content below it scrolls.
                TopBar(
                    toolbarState = ToolbarState(stringResource(2132017880), ToolbarIcon.BACK),
                    onNavigationClick = onBack
                )
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(20.dp))
                    ButtonsContent()
                    Spacer(Modifier.height(36.dp))
                    CreatedAtLabel(createdAt)
                    Spacer(Modifier.height(LocalAppDimens.current.itemSpacing))
                    // DeleteButton observes its own LiveData and composes nothing until that
                    // LiveData has a value; the spacers around it stay in place either way.
                    DeleteButton(deleteButtonStateLiveData, onDelete)
                    Spacer(Modifier.height(LocalAppDimens.current.sectionSpacing))
                    Text(
                        text = stringResource(2132017844),
                        modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
                        color = LocalAppColors.current.hintText.value,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.caption
                    )
                    Spacer(Modifier.height(LocalAppDimens.current.sectionSpacing))
                }
            }
            // The dialog is composed after the Column, so it draws on top of the screen while the
            // flag is true. Dismissing or confirming only calls the callbacks, and the dialog goes
            // away only once showDeleteConfirmationLiveData becomes false.
            if (isDialogVisible) {
                ConfirmDialog(onDismiss, onConfirm)
            }
        }

        /**
         * observeAsState without an initial value gives null until the LiveData emits, and nothing
         * is composed while it is null.
         */
        @Composable
        fun DeleteButton(stateLiveData: LiveData<DeleteButtonState>, onClick: () -> Unit) {
            val state = stateLiveData.observeAsState().value
            if (state != null) {
                // One red color is shared by the border, icon tint and text, so the look does not
                // change with isEnabled; only clicking and its indication depend on it.
                val buttonColor = Color(ColorTokens.RED.toULong())
                val borderStroke = BorderStroke(AppTheme.dimens.borderWidth.dp, buttonColor)
                // Order matters here. clip comes before background so the fill follows the medium
                // shape, and the border is drawn on that same shape. appClickable covers the whole
                // bordered area and turns off both the click and its indication when isEnabled is
                // false, and the last padding only insets the content.
                Row(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.contentPadding)
                        .fillMaxWidth()
                        .height(AppTheme.dimens.buttonHeight)
                        .clip(AppTheme.shapes.getMedium())
                        .background(Color(AppTheme.colors.surface().toULong()), RectangleShape)
                        .border(borderStroke, AppTheme.shapes.getMedium())
                        .appClickable(enabled = state.isEnabled, showIndication = state.isEnabled, onClick = onClick)
                        .padding(horizontal = AppTheme.dimens.buttonPadding.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its trailing spacer are added only when state.icon is non-null,
                    // so a text-only state stays centred with no gap.
                    state.icon?.let { icon ->
                        AppIcon(icon = icon, tint = buttonColor)
                        Spacer(Modifier.width(AppTheme.dimens.iconSpacing))
                    }
                    Text(
                        text = state.text,
                        color = buttonColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.button
                    )
                }
            }
        }

        @Composable
        fun CreatedAtLabel(createdAt: String) {
            // A blank date, including the empty start value from DeleteScreen, is shown as "-".
            val text = if (createdAt.isBlank()) "-" else createdAt
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.contentPadding)
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.getMedium())
                    .background(Color(AppTheme.colors.surface().toULong()), RectangleShape)
                    .border(AppTheme.dimens.borderWidth.dp, AppTheme.colors.border, AppTheme.shapes.getMedium())
                    .padding(horizontal = AppTheme.dimens.itemSpacing)
            ) {
                IconTextRow(2131231475, stringResource(2132017841), text)
                HorizontalDivider(color = AppTheme.colors.divider.copy(alpha = 0.4f))
                // The second row shows fixed resource strings with its value in green, whatever
                // the input; only the first row depends on createdAt.
                IconTextRow(2131231477, stringResource(2132017845), stringResource(2132017846), Color(ColorTokens.GREEN.toULong()))
            }
        }

        @Composable
        fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
            // onDismiss is passed both as AppDialog's first argument and to the content, while
            // onConfirm reaches only the content.
            AppDialog(onDismiss, null) {
                DeleteConfirmationContent(onDismiss, onConfirm)
            }
        }
        /**
         * When selected, the background and border take the accent color and the text takes
         * onAccent; otherwise they use the surface, the regular border color and textPrimary. The
         * height is fixed at 48 dp, and the caller's modifier sets the width.
         */
        @Composable
        fun SectionTitle(modifier: Modifier, text: String, selected: Boolean = false, onClick: () -> Unit) {
            val backgroundColor = if (selected) Color(LocalAppColors.current.accent.toULong()) else Color(LocalAppColors.current.surface().toULong())
            val textColor = if (selected) LocalAppColors.current.onAccent else LocalAppColors.current.textPrimary
            val borderColor = if (selected) Color(LocalAppColors.current.accent.toULong()) else LocalAppColors.current.border
            Box(
                modifier = modifier
                    .height(48.dp)
                    .clip(LocalAppShapes.current.getMedium())
                    .background(backgroundColor, RectangleShape)
                    .border(LocalAppDimens.current.borderWidth.dp, borderColor, LocalAppShapes.current.getMedium())
                    .appClickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.button
                )
            }
        }
        /**
         * The title has weight 1f, so it takes all the width left after the icon and value and
         * pushes the value to the end. The default valueColor is read from LocalAppColors during
         * the caller's composition.
         */
        @Composable
        fun IconTextRow(
            iconRes: Int,
            title: String,
            value: String,
            valueColor: Color = LocalAppColors.current.textSecondary
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(66.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(icon = IconState(iconRes), tint = LocalAppColors.current.iconTint.value)
                Spacer(Modifier.width(LocalAppDimens.current.itemSpacing))
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body
                )
                Text(
                    text = value,
                    color = valueColor,
                    textAlign = TextAlign.End,
                    style = LocalAppTypography.current.body
                )
            }
        }

        fun logFine(task: te.a_2, queue: te.b_2, message: String) {
            // %-22s pads the message on the right to at least 22 characters so the colon after it
            // lines up from line to line. A 7-character message gets 15 trailing spaces, and a
            // longer message is not cut.
            te.d_2.j.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
        }

        /**
         * A non-null transform alone decides the output and is called even for null. Without one,
         * null appends the text "null", a CharSequence or Char is appended directly, and anything
         * else goes through toString().
         */
        fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence?)?) {
            if (transform != null) sb.append(transform(value))
            else {
                if (value == null) sb.append(null as String?)
                else if (value is CharSequence) sb.append(value)
                else if (value is Char) sb.append(value)
                else sb.append(value.toString())
            }
        }

        suspend fun awaitCloseBlock(scope: ProducerScope<*>, block: () -> Unit) {
            // Comparing the current Job with scope ensures the call runs in the producer coroutine
            // itself. invokeOnClose accepts only one handler per channel, so a second registration
            // throws IllegalStateException.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            // The coroutine suspends until the channel closes. The finally block runs block both
            // after a normal close and when the waiting coroutine is cancelled.
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    scope.invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        /**
         * Returns normally only when data is an instance of type. null is never an instance, so
         * null data always throws ClassCastException.
         */
        fun castToType(type: KClass<*>, data: Any?) {
            if (!type.isInstance(data))
                throw ClassCastException("Value cannot be cast to ${type.qualifiedName}")
        }

        /**
         * Valid element indexes are 0 until size, so for size 3 the index 3 throws, and for size 0
         * every index throws.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        /**
         * Position indexes also accept size itself, the slot after the last element, so for size 3
         * the indexes 0 to 3 pass.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        /**
         * Bounds are checked before order. (-1, -2, 5) therefore throws IndexOutOfBoundsException,
         * while (4, 2, 5) passes the bounds and throws IllegalArgumentException; fromIndex equal
         * to toIndex is an accepted empty range.
         */
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        /**
         * Only 1 gives H7.e_2. 0 and every other value give H7.l_2, so the separate zero branch
         * returns the same kind as the fallback.
         */
        fun createBehavior(i: Int): z8.b0_2 {
            return if (i != 0) {
                if (i != 1) H7.l_2() else H7.e_2()
            } else H7.l_2()
        }
        inline fun currentThreadId(): Long = Thread.currentThread().id

        /**
         * The tag gets the prefix "TRuntime.", and the message is formatted only if that tag is
         * loggable at DEBUG, so a disabled tag costs no formatting. When it is loggable, a null
         * message throws NullPointerException from !!, and a format asking for more than one
         * argument throws MissingFormatArgumentException.
         */
        fun logDebug(tag: String, message: String?, arg: Any?) {
            val logTag = "TRuntime.".plus(tag)
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(message!!, arg))
            }
        }
        /**
         * Uses the same "TRuntime." prefix with the check at ERROR level; message and throwable
         * may both be null.
         */
        fun logError(tag: String, message: String?, throwable: Exception?) {
            val logTag = "TRuntime.".plus(tag)
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, throwable)
            }
        }

        /**
         * Each threshold sits half a unit below the next unit, so after rounding half away from
         * zero no value prints as 1000 of the smaller unit: 999_499 ns gives 999 µs, 999_500 ns
         * gives 1 ms and 1_500_000 ns gives 2 ms. Negative values subtract the half unit, so
         * -1_500 ns gives -2 µs, and 0 falls in the negative microsecond branch and prints 0.
         */
        fun formatDuration(valueNanos: Long): String {
            val pair: Pair<Long, String> = if (valueNanos <= -999_500_000)
                (valueNanos - 500_000_000) / 1_000_000_000 to " s "
            else if (valueNanos <= -999_500)
                (valueNanos - 500_000) / 1_000_000 to " ms"
            else if (valueNanos <= 0)
                (valueNanos - 500) / 1_000 to " \u00B5s"
            else if (valueNanos < 999_500)
                (valueNanos + 500) / 1_000 to " \u00B5s"
            else if (valueNanos < 999_500_000)
                (valueNanos + 500_000) / 1_000_000 to " ms"
            else
                (valueNanos + 500_000_000) / 1_000_000_000 to " s "

            // %6s right-aligns the number and unit in six characters. The seconds unit carries a
            // trailing space so all three units are three characters wide, giving "  2 ms" and "
            // 3 s ".
            return String.format("%6s", pair.first.toString() + pair.second)
        }

        fun fromByteArray(bytes: ByteArray): F4.l_2 {
            // The size cap is checked first and throws IllegalStateException, which the handlers
            // below do not catch.
            check(bytes.size <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
            if (bytes.isEmpty()) return F4.l_2.b
            val map: MutableMap<String, Any?> = mutableMapOf()
            try {
                val inputStream = ByteArrayInputStream(bytes)
                val header = ByteArray(2)
                // Only two bytes are peeked. A one-byte input leaves header[1] at 0, takes the V2
                // path, and fails with EOFException while reading the header word.
                inputStream.read(header)

                // V1 data starts with the Java serialization stream header 0xAC 0xED.
                val isV1 = header[0] == 0xAC.toByte() && header[1] == 0xED.toByte()
                // Reset the read position so the rest of the method runs correctly for both v1 and v2.
                inputStream.reset()

                // Thanks to the reset, both branches start from the first byte. V1 gives the whole
                // stream to ObjectInputStream, which reads its own header, then an int count and
                // pairs with the key before the value, the reverse of V2.
                if (isV1) {
                    // Deserialize V1
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        val size = objectInputStream.readInt()
                        for (n in 0 until size) {
                            val key = objectInputStream.readUTF()
                            val value = objectInputStream.readObject()
                            map[key] = value
                        }
                    }
                } else {
                    // Deserialize V2
                    DataInputStream(inputStream).use { dataInputStream ->
                        val magicNumber = dataInputStream.readShort()
                        // The header word and version use check, so a mismatch throws
                        // IllegalStateException out of this method instead of being logged like
                        // stream errors.
                        check(magicNumber == (-21521).toShort()) { "Magic number doesn't match: $magicNumber" }

                        val version = dataInputStream.readShort()
                        check(version == 1.toShort()) { "Unsupported version number: $version" }

                        val size = dataInputStream.readInt()
                        // Each entry is read as tag, value, key, the order writeEntry uses. A
                        // later duplicate key overwrites the earlier one in the map.
                        for (n in 0 until size) {
                            val valueType = dataInputStream.readByte()
                            val value = readEntryValue(dataInputStream, valueType)
                            val key = dataInputStream.readUTF()
                            map[key] = value
                        }
                    }
                }
            } catch (e: IOException) {
                // On an IOException, such as an EOFException from truncated input, or on a
                // ClassNotFoundException from the V1 path, the error is logged. The entries read
                // before the failure are still returned.
                F4.C_2.d().c(F4.m_2.a, "Error in Data#fromByteArray: ", e)
            } catch (e: ClassNotFoundException) {
                F4.C_2.d().c(F4.m_2.a, "Error in Data#fromByteArray: ", e)
            }
            return F4.l_2(map)
        }

        /**
         * Returns null for tag 0 and a boxed value or boxed array for tags 1 to 14. An unknown tag
         * throws IllegalStateException, which fromByteArray does not catch.
         */
        fun readEntryValue(dataInputStream: DataInputStream, valueType: Byte): Serializable? {
            return when (valueType.toInt()) {
                0 -> null
                1 -> dataInputStream.readBoolean()
                2 -> dataInputStream.readByte()
                3 -> dataInputStream.readInt()
                4 -> dataInputStream.readLong()
                5 -> dataInputStream.readFloat()
                6 -> dataInputStream.readDouble()
                7 -> dataInputStream.readUTF()
                // Array tags read an int length and then exactly that many elements. A negative
                // length makes the Array constructor throw NegativeArraySizeException.
                8 -> Array<Boolean>(dataInputStream.readInt()) {
                    dataInputStream.readBoolean()
                }
                9 -> Array<Byte>(dataInputStream.readInt()) {
                    dataInputStream.readByte()
                }
                10 -> Array<Int>(dataInputStream.readInt()) {
                    dataInputStream.readInt()
                }
                11 -> Array<Long>(dataInputStream.readInt()) {
                    dataInputStream.readLong()
                }
                12 -> Array<Float>(dataInputStream.readInt()) {
                    dataInputStream.readFloat()
                }
                13 -> Array<Double>(dataInputStream.readInt()) {
                    dataInputStream.readDouble()
                }
                // Only the string array is typed Array<String?>, since it alone can hold null
                // after decoding.
                14 -> {
                    val size = dataInputStream.readInt()
                    Array<String?>(size) {
                        val string = dataInputStream.readUTF()
                        // The sentinel value stands for a null element
                        if (string == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else string
                    }
                }
                else -> throw IllegalStateException(
                    String.format("Unsupported type %d", valueType)
                )
            }
        }

        fun getJavaClass(clazz: KClass<*>): Class<out Any> = clazz.java
        /**
         * For a primitive class such as Int::class, whose Java class is the primitive int, this
         * returns the boxed java.lang.Integer. void maps to Void, and any non-primitive class is
         * returned unchanged.
         */
        fun getWrapperClass(clazz: KClass<*>): Class<out Any> {
            val javaClass = clazz.java
            if (clazz.java.isPrimitive) {
                return when (javaClass.name) {
                    "int" -> javaClass.let { Int::class.javaObjectType }
                    "byte" -> javaClass.let { javaClass.let { Byte::class.javaObjectType } }
                    "char" -> javaClass.let { javaClass.let { Char::class.javaObjectType } }
                    "long" -> javaClass.let { javaClass.let { Long::class.javaObjectType } }
                    "float" -> javaClass.let { javaClass.let { Float::class.javaObjectType } }
                    "short" -> javaClass.let { javaClass.let { Short::class.javaObjectType } }
                    "double" -> javaClass.let { javaClass.let { Double::class.javaObjectType } }
                    "void" -> javaClass.let { javaClass.let { Void::class.java } }
                    "boolean" -> javaClass.let { javaClass.let { Boolean::class.javaObjectType } }
                    else -> javaClass
                }
            }
            return javaClass
        }

        fun getSelectedText(value: TextFieldValue): AnnotatedString {
            // min and max make a backward selection work too: a selection from 8 to 3 yields
            // characters 3 until 8, and a collapsed cursor yields an empty string.
            return value.annotatedString.subSequence(
                startIndex = value.selection.min,
                endIndex = value.selection.max
            )
        }
        /**
         * Returns up to size characters ending at the selection start. A start of 5 with size 3
         * gives the range 2 until 5, while size 10 is clamped to 0 until 5.
         */
        fun substringBeforeSelection(value: TextFieldValue, size: Int): AnnotatedString {
            val selectionStart = value.selection.min
            val difference = selectionStart - size
            // Falls back to 0 when the subtraction overflows
            val start = (if (((selectionStart xor difference) and (size xor selectionStart)) < 0) 0 else difference)
                .coerceAtLeast(0)
            val end = value.selection.min
            return value.annotatedString.subSequence(start, end)
        }

        /**
         * Returns up to size characters starting at the selection end, capped at the text length.
         * With length 10, selection end 7 and size 5, the range is 7 until 10.
         */
        fun substringAfterSelection(value: TextFieldValue, size: Int): AnnotatedString {
            val start = value.selection.max
            val selectionEnd = value.selection.max
            val sum = selectionEnd + size
            val length = value.annotatedString.text.length
            // Caps at the text length when the addition overflows
            val end = min(if (((size xor sum) and (selectionEnd xor sum)) < 0) length else sum, length)
            return value.annotatedString.subSequence(start, end)
        }
    }

    /**
     * The companion helpers cannot reach an instance, so none of them calls these six abstract
     * members; a concrete subclass must implement all six.
     */
    abstract fun setVisible(visible: Boolean)

    abstract fun setSelected(selected: Boolean)

    abstract fun reset()

    abstract fun setProgress(progress: Int)

    abstract fun setStatus(status: Int)

    abstract fun isActive(): Boolean

}
