# Layout "MYST" (read by the LoadLayout stand-in): view name, B4A type, event name, text.
test anywheresoftware.b4a.objects.LabelWrapper test
spinner1 anywheresoftware.b4a.objects.SpinnerWrapper spinner1
csb de.donmanfred.ColorSeekBarWrapper ColorSeekBar
size anywheresoftware.b4a.objects.SeekBarWrapper size
autocompleteedittext1 anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper autocompleteedittext1
button1 anywheresoftware.b4a.objects.ButtonWrapper button1 ذخیره
