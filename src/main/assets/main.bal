# Layout "main" (read by the LoadLayout stand-in): view name, B4A type, event name.
bgloading anywheresoftware.b4a.objects.ImageViewWrapper bgloading
loading anywheresoftware.b4a.objects.LabelWrapper loading
