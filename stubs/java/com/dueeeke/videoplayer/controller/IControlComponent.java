// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): a layer of the controller, the served xyz.doikki interface.
package com.dueeeke.videoplayer.controller;

/**
 * The same contract as {@link xyz.doikki.videoplayer.controller.IControlComponent}; its
 * attach(...) takes an {@link xyz.doikki.videoplayer.controller.ControlWrapper}.
 */
public interface IControlComponent extends xyz.doikki.videoplayer.controller.IControlComponent {
}
