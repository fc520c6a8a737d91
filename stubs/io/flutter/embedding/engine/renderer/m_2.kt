// Stand-in for the Flutter engine's texture surface producer under its shrunk name (renderer.m_2); no member is called.
package io.flutter.embedding.engine.renderer

interface m_2
