// Stand-ins for the theme locals the input-field helpers read (the app theme's ColorScheme holds MutableStates, and its
// AppTypography, AppDimens and SizeTokens have no body/title, inputHeight/borderWidth or small shape).
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AppColors(val primary: Color, val onSurface: Color, val surface: Color, val outline: Color)

class AppTypography(val body: TextStyle, val title: TextStyle)

class AppDimens(val inputHeight: Dp, val borderWidth: Dp, val spacing: Dp)

class AppShapes(val small: Shape)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color(0xFF2F6BFF), Color.Black, Color.White, Color.Gray) }
val LocalAppTypography = staticCompositionLocalOf { AppTypography(TextStyle(fontSize = 16.sp), TextStyle(fontSize = 20.sp)) }
val LocalAppDimens = staticCompositionLocalOf { AppDimens(48.dp, 1.dp, 16.dp) }
val LocalAppShapes = staticCompositionLocalOf { AppShapes(RoundedCornerShape(8.dp)) }
