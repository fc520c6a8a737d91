package app.container

/** Hands out the dependencies a component factory asks for. */
interface DependencyContainer
