/*
 * Tunes a WebView's WebSettings according to the device maker. applyManufacturerFix lowercases
 * Build.MANUFACTURER and sends the settings to exactly one of five routines. Every routine sets a
 * standard font family and fixes text zoom at 100 percent. Two of them also try a setter that is
 * looked up by reflection at run time.
 */
package com.obmetra.compet.ui.exam.view.fontsize;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 字体兼容性辅助类
 * 解决不同手机厂商的字体显示问题
 */
public class FontCompatHelper {
    
    /**
     * 根据手机厂商应用字体兼容性修复
     */
    public static void applyManufacturerFix(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Matching checks for substrings, and the else-if chain means the first matching group
        // wins; a maker matching no group gets the default routine.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        
        // 小米/红米
        if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            applyXiaomiFix(settings);
        }
        // 华为/荣耀
        else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            applyHuaweiFix(settings);
        }
        // OPPO/realme
        else if (manufacturer.contains("oppo") || manufacturer.contains("realme")) {
            applyOppoFix(settings);
        }
        // vivo/iQOO
        else if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
            applyVivoFix(settings);
        }
        // 默认修复
        else {
            applyDefaultFix(settings);
        }
    }
    
    private static void applyXiaomiFix(WebSettings settings) {
        // 强制使用标准字体渲染
        settings.setStandardFontFamily("sans-serif");
        // 固定文本缩放为 100%
        settings.setTextZoom(100);
        // 针对小米的额外处理
        try {
            // 强制使用系统字体
            settings.getClass().getMethod("setMiuiFont", String.class).invoke(settings, "default");
        } catch (Exception e) {
            // 忽略，反射失败不影响正常功能
        }
    }
    
    private static void applyHuaweiFix(WebSettings settings) {
        settings.setStandardFontFamily("sans-serif");
        settings.setTextZoom(100);
        // getMethod throws when the runtime settings class has no such public method, and the
        // catch swallows that. The font family and zoom set above stay in effect either way.
        try {
            // 尝试将文本渲染设为 normal
            settings.getClass().getMethod("setTextRender", String.class).invoke(settings, "normal");
        } catch (Exception e) {
            // 忽略
        }
    }
    
    private static void applyOppoFix(WebSettings settings) {
        // These two routines pass family names other than sans-serif; what the WebView does with a
        // name it does not know depends on the device.
        settings.setStandardFontFamily("sans-serif-oppo");
        settings.setTextZoom(100);
    }
    
    private static void applyVivoFix(WebSettings settings) {
        settings.setStandardFontFamily("sans-serif-vivo");
        settings.setTextZoom(100);
    }
    
    private static void applyDefaultFix(WebSettings settings) {
        // 默认使用标准字体渲染
        settings.setStandardFontFamily("sans-serif");
        // 固定文本缩放为 100%
        settings.setTextZoom(100);
    }
}
