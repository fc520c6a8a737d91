package camera

/** Makes the camera implementation a registration provides. */
interface CameraFactory
