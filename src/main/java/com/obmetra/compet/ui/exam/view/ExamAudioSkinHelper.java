/*
 * Builds JavaScript and CSS strings that replace each audio element in a page with a custom player
 * bar and let native code test and trigger taps on it. The inject script defines one page-global
 * helper object, then wraps every audio element not yet skinned in a div with a play button, a
 * progress track and time labels. The style sheet hides the wrapped element and lays out the bar,
 * so both must be loaded into the same page. The pause/reset and coordinate scripts find the
 * players by the same class names, and the coordinate scripts return strings to the caller that
 * evaluates them.
 */
package com.obmetra.compet.ui.exam.view;

public final class ExamAudioSkinHelper {

    /**
     * Markup placed inside each play button.
     */
    private static final String SPEAKER_SVG =
            "<svg viewBox=\"0 0 24 24\" xmlns=\"http://www.w3.org/2000/svg\">"
                    + "<path d=\"M3 9v6h4l5 5V4L7 9H3zm13.5 3c0-1.77-1.02-3.29-2.5-4.03v8.05c1.48-.73 2.5-2.25 2.5-4.02zM14 3.23v2.06c2.89.86 5 3.54 5 6.71s-2.11 5.85-5 6.71v2.06c4.01-.91 7-4.49 7-8.77s-2.99-7.86-7-8.77z\"/></svg>";

    private ExamAudioSkinHelper() {
    }

    /**
     * 注入 DOM 皮肤，美化页面中的 {@code <audio>}。
     */
    public static String getSkinInjectScript() {
        // Single quotes are escaped because the markup is spliced between single quotes in the
        // innerHTML assignment below; an unescaped quote would end that script literal early.
        String speakerDouble = SPEAKER_SVG.replace("'", "\\'");

        // The helper object is created only when window._skExamAudioSkin is absent, while skinAll
        // runs on every call. skinOne marks each element with data-sk-skinned and skips marked
        // ones, so running the script again after new content appears wraps only new audio. fmt
        // turns seconds into mm:ss: 75 gives m=1, sec=15 and '01:15', while a missing, NaN or
        // infinite value gives '00:00'. A seek click maps its x-position to a ratio clamped to
        // 0..1, so a click at 150 px on a track starting at 50 px and 200 px wide moves 60 s of
        // audio to 30 s.
        return "(function(){"
                + "if(!window._skExamAudioSkin){"
                + "window._skExamAudioSkin={"
                + "fmt:function(s){"
                + "if(!s||isNaN(s)||!isFinite(s))return '00:00';"
                + "var m=Math.floor(s/60),sec=Math.floor(s%60);"
                + "return (m<10?'0':'')+m+':'+(sec<10?'0':'')+sec;"
                + "},"
                + "findWrap:function(a){"
                + "var p=a.parentElement;"
                + "while(p&&p!==document.body){"
                + "if(p.classList&&p.classList.contains('sk-exam-audio-player'))return p;"
                + "p=p.parentElement;"
                + "}"
                + "return null;"
                + "},"
                + "resetUi:function(a){"
                + "if(!a)return;"
                + "var w=this.findWrap(a);"
                + "if(!w)return;"
                + "var f=w.querySelector('.sk-exam-audio-progress-fill');"
                + "var c=w.querySelector('.sk-exam-audio-time-current');"
                + "if(f)f.style.width='0%';"
                + "if(c)c.textContent='00:00';"
                + "},"
                + "setDark:function(dark){"
                + "var list=document.querySelectorAll('.sk-exam-audio-player');"
                + "for(var i=0;i<list.length;i++){"
                + "if(dark){list[i].classList.add('sk-dark');list[i].style.backgroundColor='#2a2a2a';}"
                + "else{list[i].classList.remove('sk-dark');list[i].style.backgroundColor='#ffffff';}"
                + "}"
                + "},"
                + "skinOne:function(audio){"
                + "if(!audio||audio.getAttribute('data-sk-skinned'))return;"
                + "audio.setAttribute('data-sk-skinned','1');"
                + "audio.removeAttribute('controls');"
                + "var wrap=document.createElement('div');"
                + "wrap.className='sk-exam-audio-player';"
                + "var btn=document.createElement('button');"
                + "btn.type='button';"
                + "btn.className='sk-exam-audio-play-btn';"
                + "btn.innerHTML='" + speakerDouble + "';"
                + "var progWrap=document.createElement('div');"
                + "progWrap.className='sk-exam-audio-progress-wrap';"
                + "var progFill=document.createElement('div');"
                + "progFill.className='sk-exam-audio-progress-fill';"
                + "progWrap.appendChild(progFill);"
                + "var timeWrap=document.createElement('div');"
                + "timeWrap.className='sk-exam-audio-time';"
                + "var timeCur=document.createElement('span');"
                + "timeCur.className='sk-exam-audio-time-current';"
                + "timeCur.textContent='00:00';"
                + "var timeTotal=document.createElement('span');"
                + "timeTotal.className='sk-exam-audio-time-total';"
                + "timeTotal.textContent='/00:00';"
                + "timeWrap.appendChild(timeCur);"
                + "timeWrap.appendChild(timeTotal);"
                + "wrap.appendChild(btn);"
                + "wrap.appendChild(progWrap);"
                + "wrap.appendChild(timeWrap);"
                + "audio.parentNode.insertBefore(wrap,audio);"
                + "wrap.appendChild(audio);"
                + "var self=this;"
                + "var updateDuration=function(){"
                + "if(audio.duration&&isFinite(audio.duration)&&audio.duration>0){"
                + "timeTotal.textContent='/'+self.fmt(audio.duration);"
                + "}"
                + "};"
                + "audio.setAttribute('preload','metadata');"
                + "if(audio.readyState>=1){"
                + "updateDuration();"
                + "}"
                + "try{"
                + "audio.load();"
                + "}catch(err){}"
                + "btn.addEventListener('click',function(e){"
                + "e.preventDefault();"
                + "e.stopPropagation();"
                + "if(audio.paused){"
                + "try{audio.play();}catch(err){}"
                + "}else{"
                + "audio.pause();"
                + "}"
                + "setTimeout(updateDuration,100);"
                + "setTimeout(updateDuration,500);"
                + "});"
                + "progWrap.addEventListener('click',function(e){"
                + "e.stopPropagation();"
                + "if(window._audioOnePlayInjected)return;"
                + "if(!audio.duration||isNaN(audio.duration))return;"
                + "var rect=progWrap.getBoundingClientRect();"
                + "var ratio=Math.max(0,Math.min(1,(e.clientX-rect.left)/rect.width));"
                + "audio.currentTime=audio.duration*ratio;"
                + "});"
                + "audio.addEventListener('loadedmetadata',updateDuration);"
                + "audio.addEventListener('durationchange',updateDuration);"
                + "audio.addEventListener('canplay',updateDuration);"
                + "audio.addEventListener('play',function(){setTimeout(updateDuration,200);});"
                + "audio.addEventListener('timeupdate',function(){"
                + "updateDuration();"
                + "var pct=audio.duration?audio.currentTime/audio.duration*100:0;"
                + "progFill.style.width=pct+'%';"
                + "timeCur.textContent=self.fmt(audio.currentTime);"
                + "});"
                + "audio.addEventListener('ended',function(){"
                + "updateDuration();"
                + "progFill.style.width='100%';"
                + "timeCur.textContent=self.fmt(audio.duration);"
                + "});"
                + "setTimeout(updateDuration,300);"
                + "setTimeout(updateDuration,1000);"
                + "},"
                + "skinAll:function(){"
                + "var audios=document.getElementsByTagName('audio');"
                + "for(var i=0;i<audios.length;i++){this.skinOne(audios[i]);}"
                + "}"
                + "};"
                + "}"
                + "window._skExamAudioSkin.skinAll();"
                + "})();";
    }

    /**
     * 将全部音频暂停并重置到开头，同时重置皮肤进度与时间显示。
     */
    public static String getPauseResetScript() {
        // Every audio element is paused and rewound, not only skinned ones. The visual reset runs
        // only once the skin object exists, and it uses findWrap to locate each element's player
        // bar.
        return "(function(){"
                + "var audios=document.getElementsByTagName('audio');"
                + "for(var i=0;i<audios.length;i++){"
                + "var a=audios[i];a.pause();a.currentTime=0;"
                + "if(window._skExamAudioSkin){window._skExamAudioSkin.resetUi(a);}"
                + "}"
                + "})();";
    }

    /**
     * The class names here must match those the inject script creates. The audio[data-sk-skinned]
     * rule collapses the original element to zero size and full transparency, so only the custom
     * bar is seen while the element stays in the page and keeps playing. The sk-dark rules match
     * the class that setDark toggles.
     */
    public static String getStyleCss() {
        return ".sk-exam-audio-player{"
                + "display:flex !important;align-items:center !important;position:relative !important;"
                + "width:100% !important;max-width:100% !important;box-sizing:border-box !important;"
                + "min-height:48px;padding:8px 16px 8px 6px;margin:8px 0;background:#ffffff;border-radius:8px;"
                + "box-shadow:0 2px 10px rgba(0,0,0,0.08),0 1px 3px rgba(0,0,0,0.05);overflow:visible !important;}"

                + ".sk-exam-audio-player.sk-dark{background:#2a2a2a;box-shadow:0 2px 10px rgba(0,0,0,0.35);}"
                + ".sk-exam-audio-player.sk-disabled{opacity:0.5 !important;pointer-events:none !important;}"

                + ".sk-exam-audio-play-btn{"
                + "flex-shrink:0;width:26px;height:26px;border:none;border-radius:50%;padding:0;margin:0;cursor:pointer;outline:none;"
                + "background:linear-gradient(135deg,#47E1D3 0%,#22BFA7 100%);"
                + "display:flex;align-items:center;justify-content:center;"
                + "-webkit-tap-highlight-color:transparent;}"
                + ".sk-exam-audio-play-btn svg{width:14px;height:14px;fill:#ffffff;pointer-events:none;}"

                + ".sk-exam-audio-progress-wrap{"
                + "flex:1;min-width:0;height:6px;margin:0 10px;background:#F2F2F6;border-radius:5px;"
                + "overflow:hidden;position:relative;}"
                + ".sk-exam-audio-player.sk-dark .sk-exam-audio-progress-wrap{background:#3a3a3a;}"
                + ".sk-exam-audio-progress-fill{"
                + "height:100%;width:0%;border-radius:5px;"
                + "background:linear-gradient(90deg,#22BFA7 0%,#47E1D3 100%);"
                + "transition:width 0.12s linear;pointer-events:none;}"

                + ".sk-exam-audio-time{flex-shrink:0;font-size:12px;line-height:1;white-space:nowrap;font-family:sans-serif;}"
                + ".sk-exam-audio-time-current{color:#22BFA7;margin-right:2px;}"
                + ".sk-exam-audio-time-total{color:#999999;}"
                + ".sk-exam-audio-player.sk-dark .sk-exam-audio-time-total{color:#888888;}"

                + "audio[data-sk-skinned]{"
                + "display:block !important;width:0 !important;height:0 !important;opacity:0 !important;"
                + "position:absolute !important;left:0 !important;top:0 !important;overflow:hidden !important;"
                + "pointer-events:none !important;border:none !important;}";
    }

    /** 判断坐标是否命中音频播放器（按区域命中时会点击播放按钮），返回 "true"/"false" */
    public static String getHitTestScript(float wx, float wy) {
        // The coordinates are spliced in as Java float text, for example 120.0, and passed to
        // elementFromPoint, so they must be page viewport coordinates. When the element test
        // fails, hitAudioByRect is tried, and that call clicks the play button of the first bar
        // containing the point, so this test can start or pause playback.
        return "(function(){"
                + jsCoordHelpers()
                + "var e=document.elementFromPoint(" + wx + "," + wy + ");"
                + "if(isAudioTarget(e)||hitAudioByRect(" + wx + "," + wy + "))return 'true';"
                + "return 'false';})()";
    }

    /** 处理 touchend：命中音频时触发播放，返回 "audio"/"none" */
    public static String getHandleTouchUpScript(float wx, float wy) {
        // An element hit goes to triggerPlayFromElement, which clicks the play button; a rectangle
        // hit clicks inside hitAudioByRect itself. Both paths return 'audio', and any other point
        // returns 'none' without clicking.
        return "(function(){"
                + jsCoordHelpers()
                + "var e=document.elementFromPoint(" + wx + "," + wy + ");"
                + "if(isAudioTarget(e)){triggerPlayFromElement(e);return 'audio';}"
                + "if(hitAudioByRect(" + wx + "," + wy + ")){return 'audio';}"
                + "return 'none';})()";
    }

    /** 与 getHandleTouchUpScript 相同 */
    public static String getTriggerPlayScript(float wx, float wy) {
        return getHandleTouchUpScript(wx, wy);
    }

    /** 检查 HTML 是否含有 audio 标签 */
    public static boolean containsAudio(String html) {
        if (html == null) return false;
        // Lower-casing makes the match ignore case, so '<AUDIO' counts; any tag name that begins
        // with 'audio' also matches.
        String lower = html.toLowerCase();
        return lower.contains("<audio");
    }

    // ===== 内部辅助 =====
    private static String jsCoordHelpers() {
        // These functions are prepended to each coordinate script, so every evaluation carries its
        // own copies instead of depending on the inject script.
        StringBuilder sb = new StringBuilder();
        // SVG elements expose className as an object rather than a string, so its baseVal is used;
        // without this, a tap on the icon inside the play button would fail at indexOf.
        sb.append("function cls(n){if(!n)return '';var c=n.className;return(typeof c==='string'?c:(c&&c.baseVal)||'');}");
        sb.append("function isAudioTarget(n){");
        sb.append("while(n&&n!==document.body){");
        sb.append("if(n.tagName==='AUDIO')return true;");
        sb.append("var c=cls(n);");
        // This is a substring test on the whole class string, so any ancestor whose class contains
        // 'audio' or 'player' counts, not just the skinned bar.
        sb.append("if(c.indexOf('sk-exam-audio')>=0||c.indexOf('audio')>=0||c.indexOf('player')>=0)return true;");
        sb.append("n=n.parentElement;");
        sb.append("}return false;}");
        sb.append("function triggerPlayFromElement(e){");
        sb.append("while(e&&e!==document.body){");
        // A tap on the button or inside it clicks the button, and a tap elsewhere in a bar clicks
        // that bar's button; if neither is found before the body, nothing is clicked.
        sb.append("if(e.classList&&e.classList.contains('sk-exam-audio-play-btn')){e.click();return;}");
        sb.append("if(e.classList&&e.classList.contains('sk-exam-audio-player')){");
        sb.append("var b=e.querySelector('.sk-exam-audio-play-btn');");
        sb.append("if(b){b.click();return;}}");
        sb.append("e=e.parentElement;");
        sb.append("}}");
        sb.append("function hitAudioByRect(x,y){");
        sb.append("var list=document.querySelectorAll('.sk-exam-audio-player');");
        sb.append("for(var i=0;i<list.length;i++){");
        sb.append("var r=list[i].getBoundingClientRect();");
        // Edges count as inside. The first bar that contains the point wins, and a bar without a
        // play button is passed over while the search continues.
        sb.append("if(x>=r.left&&x<=r.right&&y>=r.top&&y<=r.bottom){");
        sb.append("var b=list[i].querySelector('.sk-exam-audio-play-btn');");
        sb.append("if(b){b.click();return true;}}}return false;}");
        return sb.toString();
    }
}
